/*
 * Runs each part's test in list order and stops at the first result that decides the answer; copy
 * rebuilds the list from each part's own copy.
 */
package regionedit.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.bukkit.Location;
import org.bukkit.block.Block;

import org.jetbrains.annotations.NotNull;

/**
 * Matches when every part matches (ALL) or when at least one does (ANY).
 */
public final class CompositeMask
implements Mask {
    @NotNull
    private final List<Mask> masks;
    @NotNull
    private final Mode mode;

    public CompositeMask(@NotNull List<Mask> masks, @NotNull Mode mode) {
        this.masks = masks;
        this.mode = mode;
    }

    @Override
    public boolean test(@NotNull Block block) {
        // An empty list matches every block in ALL mode and none in ANY mode.
        if (this.mode == Mode.ALL) {
            for (Mask mask : this.masks) {
                if (!mask.test(block)) {
                    return false;
                }
            }
            return true;
        }
        // Any mode other than ALL, which leaves only ANY, is tested here.
        for (Mask mask : this.masks) {
            if (mask.test(block)) {
                return true;
            }
        }
        return false;
    }

    @Override
    @NotNull
    public Mask copy() {
        // Kotlin's collectionSizeOrDefault gives the list's size, so the new list starts at the
        // right capacity.
        List<Mask> copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.masks, 10));
        for (Mask mask : this.masks) {
            copies.add(mask.copy());
        }
        return new CompositeMask(copies, this.mode);
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }

    public static enum Mode {
        ALL,
        ANY;
    }
}
