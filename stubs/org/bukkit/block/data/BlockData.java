// Stand-in for the Bukkit/Paper server API: a material with its states.
package org.bukkit.block.data;

import java.util.Locale;

import org.bukkit.Material;

public class BlockData {
    private final Material material;
    private final String states;

    public BlockData(Material material, String states) {
        this.material = material;
        this.states = states;
    }

    public Material getMaterial() {
        return this.material;
    }

    /** The server's form, e.g. "minecraft:furnace[facing=north,lit=true]". */
    public String getAsString() {
        return "minecraft:" + this.material.name().toLowerCase(Locale.ROOT) + this.states;
    }
}
