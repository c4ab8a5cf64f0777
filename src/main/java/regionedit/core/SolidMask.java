/*
 * Matches any block whose material reports solid, with no exceptions; the parser builds it for the
 * "#solid" keyword, and copy returns a fresh stateless instance.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

public final class SolidMask
implements Mask {
    @Override
    public boolean test(@NotNull Block block) {
        return block.getType().isSolid();
    }

    @Override
    @NotNull
    public Mask copy() {
        return new SolidMask();
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
