// Stand-in for the Bukkit/Paper server API: a few block tags, found by field name.
package org.bukkit;

import java.util.Set;

public interface Tag<T> {
    Tag<Material> LOGS = Set.of(Material.OAK_LOG, Material.BIRCH_LOG)::contains;
    Tag<Material> LEAVES = Set.of(Material.OAK_LEAVES)::contains;

    boolean isTagged(T item);
}
