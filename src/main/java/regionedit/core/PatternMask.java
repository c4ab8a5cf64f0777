/*
 * Compiles the expression once with case folding and checks the enum name of the block's type
 * against it; copy recompiles from the kept text.
 */
package regionedit.core;

import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches blocks whose type name matches the regular expression as a whole, ignoring case.
 */
public final class PatternMask
implements Mask {
    @NotNull
    private final String pattern;
    @NotNull
    private final Pattern regex;

    public PatternMask(@NotNull String pattern) {
        this.pattern = pattern;
        // An invalid expression throws PatternSyntaxException here, when the mask is built.
        this.regex = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
    }

    @Override
    public boolean test(@NotNull Block block) {
        // matches() needs the whole name to fit: .*_log matches OAK_LOG, but log alone does not.
        return this.regex.matcher(block.getType().name()).matches();
    }

    @Override
    @NotNull
    public Mask copy() {
        return new PatternMask(this.pattern);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
