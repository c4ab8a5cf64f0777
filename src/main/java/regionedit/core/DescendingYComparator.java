/*
 * Orders Vectors from highest Y to lowest by comparing b's Y against a's, so Y 5 sorts before Y 2;
 * any argument that is not a Vector throws ClassCastException.
 */
package regionedit.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import org.bukkit.util.Vector;

public final class DescendingYComparator<T>
implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((Vector) b).getY(), ((Vector) a).getY());
    }
}
