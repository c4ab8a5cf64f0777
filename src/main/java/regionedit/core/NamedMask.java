/*
 * Hands its pattern, label and usage to the superclass and every test to the wrapped mask; copy
 * keeps the three texts and pairs them with the wrapped mask's own copy.
 */
package regionedit.core;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * A mask saved under a name, testing through the mask it stands for.
 */
public final class NamedMask
extends BaseMask
implements Mask {
    @NotNull
    private final Mask mask;

    public NamedMask(@NotNull String pattern, @NotNull String label, @NotNull String usage, @NotNull Mask mask) {
        super(pattern, label, usage);
        this.mask = mask;
    }

    @Override
    public boolean test(@NotNull Block block) {
        // The name has no effect on which blocks match.
        return this.mask.test(block);
    }

    @Override
    @NotNull
    public Mask copy() {
        return new NamedMask(this.getPattern(), this.getLabel(), this.getUsage(), this.mask.copy());
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
