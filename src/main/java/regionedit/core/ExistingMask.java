/*
 * Matches any block whose type is not air; the mask holds no state, so copy just makes a fresh
 * instance.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches every block that is not air.
 */
public final class ExistingMask
implements Mask {
    @Override
    public boolean test(@NotNull Block block) {
        return !block.getType().isAir();
    }

    @Override
    @NotNull
    public Mask copy() {
        return new ExistingMask();
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
