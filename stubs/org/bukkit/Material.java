// Stand-in for the Bukkit/Paper server API, which no reachable registry serves: only what the
// mask core and its callers use.
package org.bukkit;

import org.bukkit.block.data.BlockData;

public enum Material {
    AIR(false), WATER(false), LAVA(false), SHORT_GRASS(false), TALL_GRASS(false), FERN(false),
    LARGE_FERN(false), DEAD_BUSH(false), SEAGRASS(false), TALL_SEAGRASS(false), SNOW(true),
    STONE(true), DIRT(true), GRASS_BLOCK(true), SAND(true), OAK_LOG(true), BIRCH_LOG(true),
    OAK_LEAVES(true), FURNACE(true);

    private final boolean solid;

    Material(boolean solid) {
        this.solid = solid;
    }

    public boolean isSolid() {
        return this.solid;
    }

    public boolean isAir() {
        return this == AIR;
    }

    /** The material of that exact name, or null. */
    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }

    /** Block data of this material with the given states, written as "[key=value,...]" or "". */
    public BlockData createBlockData(String states) {
        return new BlockData(this, states);
    }
}
