/*
 * A stricter form of SolidMask: it applies the same isSolid check, but consults a fixed exclusion
 * set first.
 */
package regionedit.core;

import java.util.Set;

import kotlin.collections.ArraysKt;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches solid blocks, leaving out the listed passable materials.
 */
public final class SolidBlockMask
implements Mask {
    /**
     * Built per instance; copy makes a new instance and so a new set with the same contents.
     */
    @NotNull
    private final Set<Material> passableMaterials = ArraysKt.toSet(new Material[]{Material.AIR, Material.WATER, Material.LAVA, Material.SHORT_GRASS, Material.TALL_GRASS, Material.FERN, Material.LARGE_FERN, Material.DEAD_BUSH, Material.SEAGRASS, Material.TALL_SEAGRASS, Material.SNOW});

    @Override
    public boolean test(@NotNull Block block) {
        // A type in the set is rejected even if isSolid reports true for it; any other type passes
        // only if isSolid does.
        return !this.passableMaterials.contains(block.getType()) && block.getType().isSolid();
    }

    @Override
    @NotNull
    public Mask copy() {
        return new SolidBlockMask();
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
