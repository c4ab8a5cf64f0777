/*
 * Inverts the wrapped mask's answer, and copy wraps the wrapped mask's own copy; two NotMasks
 * around a mask match what it matches.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches the blocks that the wrapped mask does not.
 */
public final class NotMask
implements Mask {
    @NotNull
    private final Mask wrapped;

    public NotMask(@NotNull Mask wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public boolean test(@NotNull Block block) {
        // Whatever the wrapped mask rejects, air included, is matched here.
        return !this.wrapped.test(block);
    }

    @Override
    @NotNull
    public Mask copy() {
        return new NotMask(this.wrapped.copy());
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
