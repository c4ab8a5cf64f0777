package regionedit.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension(value = "SMAP\nMasks.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Masks.kt\norg/regionEdit/mask/MasksKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,385:1\n1204#2,2:386\n1281#2,4:388\n*S KotlinDebug\n*F\n+ 1 Masks.kt\norg/regionEdit/mask/MasksKt\n*L\n105#1:386,2\n105#1:388,4\n*E\n")
public final class MasksKt {
    @NotNull
    public static final Map<String, String> parseBlockStates(@NotNull String stateString) {
        // Takes the text between the first "[" and the next "]". If there is no "[", the whole
        // string is used. Keys and values are not trimmed.
        String afterBracket = StringsKt.substringAfter(stateString, '[', stateString);
        Iterable states = (Iterable) StringsKt.split((CharSequence) StringsKt.substringBefore(afterBracket, ']', afterBracket), new char[]{','}, false, 0);
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(states, 10)), 16);
        Map stateMap = new LinkedHashMap<>(capacity);
        for (Object state : states) {
            List keyValue = StringsKt.split((CharSequence) (String) state, new char[]{'='}, false, 0);
            // malformed entries become an empty key and value
            Pair parsed = keyValue.size() == 2 ? TuplesKt.to(keyValue.get(0), keyValue.get(1)) : TuplesKt.to("", "");
            stateMap.put(parsed.getFirst(), parsed.getSecond());
        }
        return stateMap;
    }
}
