// Stand-in for the Bukkit/Paper server API: the registries the mask core iterates.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.block.Biome;

public interface Registry<T extends Keyed> extends Iterable<T> {
    Registry<Biome> BIOME = () -> Arrays.asList(Biome.values()).iterator();
}
