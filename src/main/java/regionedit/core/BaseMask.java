/*
 * Base for mask specs: it stores a fixed pattern, label and usage text once in the constructor and
 * returns them through final getters that subclasses can't override.
 */
package regionedit.core;

import org.jetbrains.annotations.NotNull;

public abstract class BaseMask
implements MaskSpec {
    @NotNull
    private final String pattern;
    @NotNull
    private final String label;
    @NotNull
    private final String usage;

    public BaseMask(@NotNull String pattern, @NotNull String label, @NotNull String usage) {
        this.pattern = pattern;
        this.label = label;
        this.usage = usage;
    }

    @Override
    @NotNull
    public final String getPattern() {
        return this.pattern;
    }

    @Override
    @NotNull
    public final String getLabel() {
        return this.label;
    }

    @Override
    @NotNull
    public final String getUsage() {
        return this.usage;
    }

    /**
     * Casts this object to Mask, so it works only for a subclass that also implements Mask; any
     * other subclass gets a ClassCastException.
     */
    @Override
    @NotNull
    public final Mask asMask() {
        return (Mask) this;
    }
}
