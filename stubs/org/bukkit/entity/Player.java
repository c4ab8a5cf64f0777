// Stand-in for the Bukkit/Paper server API: a player that prints the plain text of each message
// and keeps the messages it received.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

public class Player {
    private final UUID uniqueId = UUID.randomUUID();
    public final List<Component> received = new ArrayList<>();

    public UUID getUniqueId() {
        return this.uniqueId;
    }

    public void sendMessage(Component message) {
        this.received.add(message);
        System.out.println(PlainTextComponentSerializer.plainText().serialize(message));
    }
}
