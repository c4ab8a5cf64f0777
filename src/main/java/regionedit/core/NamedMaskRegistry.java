package regionedit.core;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The named masks, keyed by their pattern, that the parser finds before any other syntax.
 */
public final class NamedMaskRegistry {
    @NotNull
    private static final Map<String, NamedMask> masks = new LinkedHashMap<>();

    private NamedMaskRegistry() {
    }

    public static void register(@NotNull NamedMask mask) {
        masks.put(mask.getPattern(), mask);
    }

    public static boolean isNamed(@NotNull String name) {
        return masks.containsKey(name);
    }

    @Nullable
    public static NamedMask lookupNamed(@NotNull String name) {
        return masks.get(name);
    }
}
