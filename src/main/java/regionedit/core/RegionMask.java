/*
 * Matches blocks whose position lies inside a Selection captured when the mask was built.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

public final class RegionMask
implements Mask {
    @NotNull
    private final Selection selection;

    public RegionMask(@NotNull Selection selection) {
        this.selection = selection;
    }

    @Override
    public boolean test(@NotNull Block block) {
        return this.selection.contains(block.getLocation().toVector());
    }

    @Override
    @NotNull
    public Mask copy() {
        // The copy holds the same Selection object, so both masks see any change made to that
        // object.
        return new RegionMask(this.selection);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
