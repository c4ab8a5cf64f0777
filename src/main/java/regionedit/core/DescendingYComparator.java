package regionedit.core;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.SourceDebugExtension;

import org.bukkit.util.Vector;

@SourceDebugExtension(value = "SMAP\nComparisons.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Comparisons.kt\nkotlin/comparisons/ComparisonsKt__ComparisonsKt$compareByDescending$1\n+ 2 BlockOperation.kt\norg/regionEdit/operations/BlockOperationImpl$Set\n*L\n1#1,328:1\n47#2:329\n*E\n")
public final class DescendingYComparator<T>
implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // b is compared with a, which reverses the natural order of Y.
        return ComparisonsKt.compareValues((Comparable) Double.valueOf(((Vector) b).getY()),
                (Comparable) Double.valueOf(((Vector) a).getY()));
    }
}
