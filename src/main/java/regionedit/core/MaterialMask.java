/*
 * Tests whether the block's type is in the set; the varargs constructor turns its arguments into a
 * set, and copy builds a new set of the same materials.
 */
package regionedit.core;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches blocks whose type is one of the given materials.
 */
public final class MaterialMask
implements Mask {
    @NotNull
    private final Set<Material> materials;

    public MaterialMask(@NotNull Set<Material> materials) {
        this.materials = materials;
    }

    public MaterialMask(@NotNull Material ... materials) {
        // Duplicates collapse, so MaterialMask(STONE, STONE) holds one material.
        this(ArraysKt.toSet(materials));
    }

    @Override
    public boolean test(@NotNull Block block) {
        // An empty set matches nothing.
        return this.materials.contains(block.getType());
    }

    @Override
    @NotNull
    public Mask copy() {
        return new MaterialMask(CollectionsKt.toSet(this.materials));
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
