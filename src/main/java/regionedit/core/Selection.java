/*
 * Checks each axis separately; a point is inside when every coordinate lies between the two
 * corners' values, ends included.
 */
package regionedit.core;

import org.bukkit.util.Vector;

import org.jetbrains.annotations.NotNull;

/**
 * A cuboid between two corners, given in any order. Both corners are inside.
 */
public final class Selection {
    @NotNull
    private final Vector pos1;
    @NotNull
    private final Vector pos2;

    public Selection(@NotNull Vector pos1, @NotNull Vector pos2) {
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    public final boolean contains(@NotNull Vector point) {
        return Selection.between(point.getX(), this.pos1.getX(), this.pos2.getX())
                && Selection.between(point.getY(), this.pos1.getY(), this.pos2.getY())
                && Selection.between(point.getZ(), this.pos1.getZ(), this.pos2.getZ());
    }

    private static boolean between(double value, double a, double b) {
        // Taking min and max makes corner order irrelevant: corners (0,1,0) and (0,0,0) admit y 0,
        // y 1 and, since values are doubles, y 0.5.
        return Math.min(a, b) <= value && value <= Math.max(a, b);
    }
}
