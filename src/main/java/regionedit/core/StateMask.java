/*
 * Parses the block's data string into state pairs, then checks each listed pair in turn and fails
 * at the first that does not hold; the material is not looked at. Copy gets a new map.
 */
package regionedit.core;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches blocks whose states hold the listed values. When strict, every listed property must be
 * present; otherwise a property the block lacks is passed over.
 */
public final class StateMask
implements Mask {
    @NotNull
    private final Map<String, String> states;
    private final boolean strict;

    public StateMask(@NotNull Map<String, String> states, boolean strict) {
        this.states = states;
        this.strict = strict;
    }

    @Override
    public boolean test(@NotNull Block block) {
        Map<String, String> blockStates = MasksKt.parseBlockStates(block.getBlockData().getAsString());
        for (Map.Entry<String, String> state : this.states.entrySet()) {
            // A pair passes when the mask is not strict and the block lacks that key, or when the
            // block's value equals the listed one. Stone has no facing, so [facing=north] passes
            // it unless strict, where null ≠ north fails.
            if (!this.strict && !blockStates.containsKey(state.getKey()) || Intrinsics.areEqual(blockStates.get(state.getKey()), state.getValue())) continue;
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public Mask copy() {
        return new StateMask(MapsKt.toMap(this.states), this.strict);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }
}
