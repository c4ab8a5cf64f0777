/*
 * Holds two unrelated helpers. One parses bracketed block-state text into a key/value map, which
 * the mask parser uses for "^" and "^=" tokens. The other sends a player a fixed, clickable
 * support message.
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

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.ClickEvent;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.entity.Player;

import org.jetbrains.annotations.NotNull;

public final class HelpOperation {
    @NotNull
    public static final HelpOperation INSTANCE = new HelpOperation();

    private HelpOperation() {
    }

    @NotNull
    public static Map<String, String> parseBlockStates(@NotNull String args) {
        // Input must start with "[" and end with "]", or IllegalArgumentException is thrown; "[]"
        // gives an empty map.
        if (args.startsWith("[") && args.endsWith("]")) {
            String stateList = args.substring(1, args.length() - 1);
            if (stateList.length() == 0) {
                return MapsKt.emptyMap();
            }
            Iterable entries = StringsKt.split(stateList, new String[]{","}, false, 0);
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10)), 16);
            Map stateMap = new LinkedHashMap<>(capacity);
            for (Object entry : entries) {
                // Each entry is split on "=" and both sides are trimmed, so "[facing=north, half =
                // top]" gives facing→north and half→top in that order. An entry without "=" throws
                // IndexOutOfBoundsException, and in "a=b=c" the part after the second "=" is lost.
                List keyValue = StringsKt.split((String) entry, new String[]{"="}, false, 0);
                String key = (String) keyValue.get(0);
                String value = (String) keyValue.get(1);
                Pair pair = TuplesKt.to(StringsKt.trim(key).toString(), StringsKt.trim(value).toString());
                // A repeated key keeps its last value.
                stateMap.put(pair.getFirst(), pair.getSecond());
            }
            return stateMap;
        }
        throw new IllegalArgumentException("Invalid block states format: " + args);
    }

    public static void sendHelp(@NotNull Player player) {
        // Bold and the click action are set on the first text component, so the appended lines
        // inherit bold and the click that opens the support invite address.
        player.sendMessage(Component.text("=================[RegionEdit]================", NamedTextColor.DARK_RED).decorate(TextDecoration.BOLD).append(Component.newline()).append(Component.text("join the Discord server to get support", NamedTextColor.YELLOW)).append(Component.newline()).append(Component.text("> https://support.example/invite <", NamedTextColor.YELLOW)).append(Component.newline()).append(Component.text("=================[RegionEdit]================", NamedTextColor.DARK_RED)).decorate(TextDecoration.BOLD).clickEvent(ClickEvent.openUrl("https://support.example/invite")));
    }
}
