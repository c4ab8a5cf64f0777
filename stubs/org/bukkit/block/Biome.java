// Stand-in for the Bukkit/Paper server API: a handful of biomes.
package org.bukkit.block;

import java.util.Locale;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

public enum Biome implements Keyed {
    PLAINS, DESERT, FOREST, DARK_FOREST, OCEAN;

    @Override
    public NamespacedKey getKey() {
        return new NamespacedKey("minecraft", this.name().toLowerCase(Locale.ROOT));
    }
}
