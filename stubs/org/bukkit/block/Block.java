// Stand-in for the Bukkit/Paper server API: one block of a stand-in World.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;
    /**
     * A new block here is AIR with no states in PLAINS, whereas a Bukkit block reports what its
     * world holds at that spot.
     */
    private BlockData data = Material.AIR.createBlockData("");
    private Biome biome = Biome.PLAINS;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        return this.data.getMaterial();
    }

    public void setType(Material type) {
        this.data = type.createBlockData("");
    }

    public BlockData getBlockData() {
        return this.data;
    }

    public void setBlockData(BlockData data) {
        this.data = data;
    }

    public Biome getBiome() {
        return this.biome;
    }

    public void setBiome(Biome biome) {
        this.biome = biome;
    }

    public int getY() {
        return this.y;
    }

    public Location getLocation() {
        return new Location(this.world, this.x, this.y, this.z);
    }

    public Block getRelative(BlockFace face) {
        return this.world.getBlockAt(this.x + face.getModX(), this.y + face.getModY(), this.z + face.getModZ());
    }
}
