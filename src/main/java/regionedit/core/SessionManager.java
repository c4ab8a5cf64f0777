package regionedit.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import org.jetbrains.annotations.NotNull;

/**
 * One session a player, by unique id, made on first use.
 */
public final class SessionManager {
    @NotNull
    private static final Map<UUID, Session> sessions = new LinkedHashMap<>();

    private SessionManager() {
    }

    @NotNull
    public static Session getSession(@NotNull Player player) {
        return sessions.computeIfAbsent(player.getUniqueId(), id -> new Session());
    }
}
