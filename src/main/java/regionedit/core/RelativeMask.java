/*
 * Tests the block one step away in a fixed direction instead of the given block, handing the test
 * to a wrapped mask; the parser uses UP for ">" and DOWN for "<".
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

import org.jetbrains.annotations.NotNull;

public final class RelativeMask
implements Mask {
    @NotNull
    private final Mask wrapped;
    @NotNull
    private final BlockFace face;

    public RelativeMask(@NotNull Mask wrapped, @NotNull BlockFace face) {
        this.wrapped = wrapped;
        this.face = face;
    }

    @Override
    public boolean test(@NotNull Block block) {
        // Only one step is taken, but when the wrapped mask is itself relative the offsets add up,
        // e.g. UP inside UP checks two blocks above.
        return this.wrapped.test(block.getRelative(this.face));
    }

    @Override
    @NotNull
    public Mask copy() {
        // Calls copy on the wrapped mask as well and keeps the same face.
        return new RelativeMask(this.wrapped.copy(), this.face);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
