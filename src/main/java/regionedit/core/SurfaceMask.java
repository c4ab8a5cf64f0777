package regionedit.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

import org.jetbrains.annotations.NotNull;

/**
 * Matches a non-air block that has air on at least one side.
 */
public final class SurfaceMask
implements Mask {
    @Override
    public boolean test(@NotNull Block block) {
        if (block.getType().isAir()) {
            return false;
        }
        for (BlockFace face : Faces.ALL_FACES) {
            // Every BlockFace value except SELF is checked, so diagonal directions count as well.
            if (face == BlockFace.SELF || !block.getRelative(face).getType().isAir()) continue;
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
        public static final EnumEntries<BlockFace> ALL_FACES = EnumEntriesKt.enumEntries((Enum[]) BlockFace.values());
    }
}
