/*
 * Parses block-state text into an ordered map. It takes the part between the first "[" and the
 * next "]", or the whole string when those are absent, then splits it on commas and each entry on
 * "=". Unlike the bracket-checked parser in HelpOperation, this one throws on no input.
 */
package regionedit.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class MasksKt {
    @NotNull
    public static final Map<String, String> parseBlockStates(@NotNull String stateString) {
        String afterBracket = StringsKt.substringAfter(stateString, '[', stateString);
        Iterable states = StringsKt.split(StringsKt.substringBefore(afterBracket, ']', afterBracket), new char[]{','}, false, 0);
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(states, 10)), 16);
        Map stateMap = new LinkedHashMap<>(capacity);
        for (Object state : states) {
            // Keys and values are not trimmed, so "[a=b, c=d]" maps " c" to "d". "a=b=c" and an
            // empty entry both count as malformed, and all malformed entries share the one "" key;
            // an empty input gives {"": ""}.
            List keyValue = StringsKt.split((String) state, new char[]{'='}, false, 0);
            // malformed entries become an empty key and value
            Pair parsed = keyValue.size() == 2 ? TuplesKt.to(keyValue.get(0), keyValue.get(1)) : TuplesKt.to("", "");
            stateMap.put(parsed.getFirst(), parsed.getSecond());
        }
        return stateMap;
    }
}
