package regionedit.core;

import org.jetbrains.annotations.Nullable;

/**
 * What the plug-in keeps for one player.
 */
public final class Session {
    @Nullable
    public Selection selection;
}
