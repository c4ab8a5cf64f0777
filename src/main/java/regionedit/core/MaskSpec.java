package regionedit.core;

import org.jetbrains.annotations.NotNull;

/**
 * A mask described by its pattern, label and usage text.
 */
public interface MaskSpec {
    @NotNull
    public String getPattern();

    @NotNull
    public String getLabel();

    @NotNull
    public String getUsage();

    @NotNull
    public Mask asMask();
}
