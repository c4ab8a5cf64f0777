/*
 * Matches blocks at random, whatever the block is, with the threshold as the chance in percent.
 */
package regionedit.core;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

public final class PercentageMask
implements Mask {
    private final double threshold;

    public PercentageMask(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean test(@NotNull Block block) {
        // nextDouble lies in [0, 1), so the scaled value lies in [0, 100). A threshold of 25
        // matches about a quarter of calls, 0 or less never matches, and 100 or more always does;
        // repeat calls on one block can disagree.
        return ThreadLocalRandom.current().nextDouble() * 100.0 < this.threshold;
    }

    @Override
    @NotNull
    public Mask copy() {
        return new PercentageMask(this.threshold);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
