/*
 * Matches non-air blocks that touch air on at least one of their six sides; the parser builds it
 * for both "#surface" and "#exposed".
 */
package regionedit.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

import org.jetbrains.annotations.NotNull;

public final class SurfaceMask
implements Mask {
    @Override
    public boolean test(@NotNull Block block) {
        // An air block is never surface, even when it sits beside other air.
        if (block.getType().isAir()) {
            return false;
        }
        // Returns on the first side found with air, e.g. stone with only air above matches through
        // UP; a block with non-air blocks on all six sides falls through to false.
        for (BlockFace face : Faces.ALL_FACES) {
            // Only the six faces one step away are sides; SELF and the diagonal directions are skipped.
            if (Math.abs(face.getModX()) + Math.abs(face.getModY()) + Math.abs(face.getModZ()) != 1 || !block.getRelative(face).getType().isAir()) continue;
            return true;
        }
        return false;
    }

    @Override
    @NotNull
    public Mask copy() {
        return new SurfaceMask();
    }

    @Override
    public boolean containsLocation(@NotNull Location location) {
        return Mask.super.containsLocation(location);
    }

    public static final class Faces {
        /**
         * Holds every BlockFace constant, including SELF and the diagonal ones that the test
         * filters out.
         */
        public static final EnumEntries<BlockFace> ALL_FACES = EnumEntriesKt.enumEntries(BlockFace.values());
    }
}
