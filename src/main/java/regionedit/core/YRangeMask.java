/*
 * Matches blocks by height alone, accepting Y values between two bounds.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

public final class YRangeMask
implements Mask {
    private final int minY;
    private final int maxY;

    public YRangeMask(int minY, int maxY) {
        this.minY = minY;
        this.maxY = maxY;
    }

    // defaults to the whole int range
    private YRangeMask(byte unused) {
        this(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    /**
     * With no arguments every Y matches, since the bounds span the whole int range.
     */
    public YRangeMask() {
        this((byte) 0);
    }

    @Override
    public boolean test(@NotNull Block block) {
        int y = block.getY();
        // Both bounds are inclusive: with 10 and 20, Y 10 and Y 20 match and Y 21 does not; if
        // minY is greater than maxY, nothing matches.
        return this.minY <= y && y <= this.maxY;
    }

    @Override
    @NotNull
    public Mask copy() {
        return new YRangeMask(this.minY, this.maxY);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
