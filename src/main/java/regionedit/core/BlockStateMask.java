/*
 * Checks the block's material first, then parses its data string into state names and values and
 * requires each listed pair to be present; the copy gets its own map.
 */
package regionedit.core;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches blocks of the material whose data holds each listed state with its value.
 */
public final class BlockStateMask
implements Mask {
    @NotNull
    private final Material material;
    @NotNull
    private final Map<String, String> states;

    public BlockStateMask(@NotNull Material material, @NotNull Map<String, String> states) {
        this.material = material;
        this.states = states;
    }

    @Override
    public boolean test(@NotNull Block block) {
        if (block.getType() != this.material) {
            return false;
        }
        // A string such as minecraft:furnace[facing=north,lit=true] gives facing=north and
        // lit=true.
        Map<String, String> blockStates = MasksKt.parseBlockStates(block.getBlockData().getAsString());
        for (Map.Entry<String, String> state : this.states.entrySet()) {
            // A state the block lacks gives null, which equals no listed value, so the test fails;
            // an empty states map lets any block of the material pass.
            if (Intrinsics.areEqual(blockStates.get(state.getKey()), state.getValue())) continue;
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public Mask copy() {
        return new BlockStateMask(this.material, MapsKt.toMap(this.states));
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
