/*
 * Asks the tag whether it holds the block's type; copy hands the new mask the same tag object,
 * since the mask keeps nothing else.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Tag;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches blocks whose type the tag holds.
 */
public final class BlockTagMask
implements Mask {
    @NotNull
    private final Tag<Material> tag;

    public BlockTagMask(@NotNull Tag<Material> tag) {
        this.tag = tag;
    }

    @Override
    public boolean test(@NotNull Block block) {
        // The block's biome, states and position play no part.
        return this.tag.isTagged(block.getType());
    }

    @Override
    @NotNull
    public Mask copy() {
        return new BlockTagMask(this.tag);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
