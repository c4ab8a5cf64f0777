/*
 * Tests a block by searching the biome array in order for the block's biome; copy clones the
 * array, so the copy keeps no link to the caller's array.
 */
package regionedit.core;

import kotlin.collections.ArraysKt;

import org.bukkit.Location;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches blocks whose biome is one of the given biomes.
 */
public final class BiomeMask
implements Mask {
    @NotNull
    private final Biome[] biomes;

    public BiomeMask(@NotNull Biome[] biomes) {
        this.biomes = biomes;
    }

    @Override
    public boolean test(@NotNull Block block) {
        // An empty array matches no block.
        return ArraysKt.contains(this.biomes, block.getBiome());
    }

    @Override
    @NotNull
    public Mask copy() {
        return new BiomeMask((Biome[]) this.biomes.clone());
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
