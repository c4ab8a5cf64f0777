// Stand-in for the Bukkit/Paper server API: anything with a namespaced key.
package org.bukkit;

public interface Keyed {
    NamespacedKey getKey();
}
