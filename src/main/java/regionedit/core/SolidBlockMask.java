package regionedit.core;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * Despite the name, this matches the listed passable materials and anything that is not solid.
 */
public final class SolidBlockMask
implements Mask {
    @NotNull
    private final Set<Material> passableMaterials = ArraysKt.toSet(new Material[]{Material.AIR, Material.WATER, Material.LAVA, Material.SHORT_GRASS, Material.TALL_GRASS, Material.FERN, Material.LARGE_FERN, Material.DEAD_BUSH, Material.SEAGRASS, Material.TALL_SEAGRASS, Material.SNOW});

    @Override
    public boolean test(@NotNull Block block) {
        // Air, water and similar materials pass through the first check even where isSolid would
        // also reject them.
        return this.passableMaterials.contains(block.getType()) || !block.getType().isSolid();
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
