// Stand-in for the Bukkit/Paper server API: a world that holds blocks in memory, AIR until set.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return this.blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }
}
