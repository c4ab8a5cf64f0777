/*
 * Calls the supplier on every test rather than once, so a selection set or replaced after parsing
 * takes effect at once; with no selection, no block matches.
 */
package regionedit.core;

import kotlin.jvm.functions.Function0;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches blocks inside the selection that the supplier gives at each test; none without one.
 */
public final class DynamicRegionMask
implements Mask {
    @NotNull
    private final Function0<Selection> selectionSupplier;

    public DynamicRegionMask(@NotNull Function0<Selection> selectionSupplier) {
        this.selectionSupplier = selectionSupplier;
    }

    @Override
    public boolean test(@NotNull Block block) {
        Selection selection = this.selectionSupplier.invoke();
        // The block's coordinates are checked against the cuboid with both corners included.
        return selection != null && selection.contains(block.getLocation().toVector());
    }

    @Override
    @NotNull
    public Mask copy() {
        // The copy shares the supplier, so both masks follow the same source.
        return new DynamicRegionMask(this.selectionSupplier);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
