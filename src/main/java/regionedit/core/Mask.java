/*
 * A block test with a copy operation; a Location is tested through the block at it.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * A test of blocks.
 */
public interface Mask {
    public boolean test(@NotNull Block block);

    @NotNull
    public Mask copy();

    /**
     * Every mask shown here defers to this default rather than overriding it.
     */
    default public boolean containsLocation(@NotNull Location location) {
        return this.test(location.getBlock());
    }
}
