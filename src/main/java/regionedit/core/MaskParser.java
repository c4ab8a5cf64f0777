/*
 * Turns a mask string typed by a player into a tree of Mask objects. The input is trimmed and
 * checked in a fixed order: a registered name wins outright, then "|" splits it into alternatives
 * of which any may match, then spaces split it into parts that must all match. Each remaining
 * token goes to parseSingle, which reads prefixes such as "!", ">", "<", "##", "%", "^", "=" and
 * "$", fixed "#" keywords, or material names with optional states. A player is needed only for the
 * selection-based masks.
 */
package regionedit.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.bukkit.Material;
import org.bukkit.Registry;
import org.bukkit.Tag;
import org.bukkit.block.Biome;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaskParser {
    @NotNull
    public static final MaskParser INSTANCE = new MaskParser();

    private MaskParser() {
    }

    @NotNull
    private Mask parse(@NotNull String input, @Nullable Player player) {
        String trimmedInput = StringsKt.trim((CharSequence) input).toString();
        // A string the registry knows as a name returns its registered mask directly; if the
        // lookup still yields null, the string is parsed as a single token, with no "|" or space
        // splitting.
        if (NamedMaskRegistry.isNamed(trimmedInput)) {
            NamedMask namedMask = NamedMaskRegistry.lookupNamed(trimmedInput);
            if (namedMask != null) {
                return namedMask;
            }
            return parseSingle(trimmedInput, player);
        }
        // "|" is checked before spaces, so it binds loosest: "stone dirt|sand" becomes
        // ANY(ALL(stone, dirt), sand), because each alternative is parsed again from the top.
        if (StringsKt.contains((CharSequence) trimmedInput, (CharSequence) "|", false)) {
            return parseAlternatives(trimmedInput, player);
        }
        // A leading "=" or "$" keeps spaces inside a pattern or biome mask, so that text is not
        // split into parts.
        if (StringsKt.contains((CharSequence) trimmedInput, (CharSequence) " ", false) && !trimmedInput.startsWith("=") && !trimmedInput.startsWith("$")) {
            // space-separated parts must all match
            Iterable parts = (Iterable) StringsKt.split((CharSequence) trimmedInput, new String[]{" "}, false, 0);
            // Runs of spaces give empty parts, which are dropped here, so "stone  dirt" yields two
            // parts.
            Collection nonBlankParts = new ArrayList<>();
            for (Object part : parts) {
                if (!StringsKt.isBlank((CharSequence) (String) part)) {
                    nonBlankParts.add(part);
                }
            }
            Collection masks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) nonBlankParts, 10));
            for (String part : (Iterable<String>) nonBlankParts) {
                masks.add(INSTANCE.parseSingle(part, player));
            }
            return new CompositeMask((List) masks, CompositeMask.Mode.ALL);
        }
        return parseSingle(trimmedInput, player);
    }

    // static counterpart of parse, called on the given parser
    public static Mask parseStatic(MaskParser maskParser, String input, Player player) {
        // Follows the same steps as parse; parseAlternatives sends each alternative here, which is
        // how an alternative can still be split on spaces.
        String trimmedInput = StringsKt.trim((CharSequence) input).toString();
        if (NamedMaskRegistry.isNamed(trimmedInput)) {
            NamedMask namedMask = NamedMaskRegistry.lookupNamed(trimmedInput);
            if (namedMask != null) {
                return namedMask;
            }
            return maskParser.parseSingle(trimmedInput, player);
        }
        if (StringsKt.contains((CharSequence) trimmedInput, (CharSequence) "|", false)) {
            return maskParser.parseAlternatives(trimmedInput, player);
        }
        if (StringsKt.contains((CharSequence) trimmedInput, (CharSequence) " ", false) && !trimmedInput.startsWith("=") && !trimmedInput.startsWith("$")) {
            Iterable parts = (Iterable) StringsKt.split((CharSequence) trimmedInput, new String[]{" "}, false, 0);
            Collection nonBlankParts = new ArrayList<>();
            for (Object part : parts) {
                if (!StringsKt.isBlank((CharSequence) (String) part)) {
                    nonBlankParts.add(part);
                }
            }
            Collection masks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) nonBlankParts, 10));
            for (String part : (Iterable<String>) nonBlankParts) {
                masks.add(INSTANCE.parseSingle(part, player));
            }
            return new CompositeMask((List) masks, CompositeMask.Mode.ALL);
        }
        return maskParser.parseSingle(trimmedInput, player);
    }

    private final Mask parseSingle(String pattern, Player player) {
        // Negation nests by repeating the prefix: "!!stone" becomes a NotMask around a NotMask
        // around the stone mask, and "!#solid" inverts the solid test.
        if (pattern.startsWith("!")) {
            return new NotMask(this.parseSingle(pattern.substring(1), player));
        }
        // The "#" keywords are matched as whole strings, so "#solid" works but "#solid2" falls
        // through to the material lookup and fails there.
        if (Intrinsics.areEqual(pattern, "#existing")) {
            return new ExistingMask();
        }
        if (Intrinsics.areEqual(pattern, "#solid")) {
            return new SolidMask();
        }
        if (Intrinsics.areEqual(pattern, "#surface") || Intrinsics.areEqual(pattern, "#exposed")) {
            return new SurfaceMask();
        }
        // ">" and "<" test the block one step up or down against the rest of the token, so
        // ">stone" matches blocks with stone directly above and ">>stone" looks two blocks up.
        if (pattern.startsWith(">")) {
            return new RelativeMask(this.parseSingle(pattern.substring(1), player), BlockFace.UP);
        }
        if (pattern.startsWith("<")) {
            return new RelativeMask(this.parseSingle(pattern.substring(1), player), BlockFace.DOWN);
        }
        // The selection is read once here and kept in the RegionMask, so later selection changes
        // don't affect it; a null player or no selection stops parsing with
        // IllegalArgumentException.
        if (Intrinsics.areEqual(pattern, "#region") || Intrinsics.areEqual(pattern, "#sel") || Intrinsics.areEqual(pattern, "#selection")) {
            if (player == null) {
                throw new IllegalArgumentException("Region mask requires a player");
            }
            Selection selection = SessionManager.getSession(player).selection;
            if (selection == null) {
                throw new IllegalArgumentException("No selection available");
            }
            return new RegionMask(selection);
        }
        if (Intrinsics.areEqual(pattern, "#dregion") || Intrinsics.areEqual(pattern, "#dsel") || Intrinsics.areEqual(pattern, "#dselection")) {
            if (player == null) {
                throw new IllegalArgumentException("Dynamic region mask requires a player");
            }
            // the selection is looked up again on every use
            return new DynamicRegionMask(() -> selectionOf(player));
        }
        // Checked after the fixed "#" keywords; "##logs" looks up the Tag constant LOGS through
        // findTag.
        if (pattern.startsWith("##")) {
            String tagName = pattern.substring(2);
            Tag<Material> tag = MaskParser.findTag(tagName);
            if (tag == null) {
                throw new IllegalArgumentException("Unknown block tag: " + tagName);
            }
            return new BlockTagMask(tag);
        }
        if (pattern.startsWith("%")) {
            // The number after "%" is the chance in percent that PercentageMask matches, e.g.
            // "%25" gives 25.0; text that is not a number throws.
            Double threshold = StringsKt.toDoubleOrNull(pattern.substring(1));
            if (threshold != null) {
                return new PercentageMask(threshold);
            }
            throw new IllegalArgumentException("Invalid percentage: " + pattern.substring(1));
        }
        // "^=" has to be tested before "^", since every "^=" string also starts with "^"; the
        // boolean passed to StateMask is the only difference between the two forms. For example
        // "^=[facing=north]" passes "[facing=north]" on for parsing.
        if (pattern.startsWith("^=")) {
            String stateString = pattern.substring(2);
            return new StateMask(HelpOperation.parseBlockStates(stateString), true);
        }
        if (pattern.startsWith("^")) {
            String stateString = pattern.substring(1);
            return new StateMask(HelpOperation.parseBlockStates(stateString), false);
        }
        if (pattern.startsWith("=")) {
            // Everything after "=" goes to PatternMask unchanged.
            String patternString = pattern.substring(1);
            return new PatternMask(patternString);
        }
        if (pattern.startsWith("$")) {
            // The name is upper-cased and its spaces become underscores, then it is compared,
            // ignoring case, with each registered biome key, so "$dark forest" and "$DARK_FOREST"
            // both find the key "dark_forest".
            String biomeName = StringsKt.replace(pattern.substring(1).toUpperCase(Locale.ROOT), " ", "_", false);
            Biome biome = null;
            Iterator iterator = ((Iterable) Registry.BIOME).iterator();
            while (iterator.hasNext()) {
                Biome it = (Biome) iterator.next();
                if (!StringsKt.equals(it.getKey().getKey(), biomeName, true)) continue;
                biome = it;
                break;
            }
            if (biome == null) {
                // The error lists every registered biome key in lower case; with a limit of -1 the
                // list is never cut short.
                throw new IllegalArgumentException("Unknown biome: " + biomeName + ". Available biomes: "
                        + CollectionsKt.joinToString((Iterable) Registry.BIOME, (CharSequence) ", ", "", "", -1, "...",
                        (Function1<Biome, CharSequence>) MaskParser::biomeName));
            }
            return new BiomeMask(new Biome[]{biome});
        }
        // Unknown names in a comma list are dropped silently, and only a list with no valid
        // material fails. Any "[...]" suffix is cut away. Commas inside a state list don't make a
        // list, so "stone[a=b,c=d]" keeps its states.
        if (StringsKt.contains((CharSequence) pattern.replaceAll("\\[[^\\]]*\\]", ""), (CharSequence) ",", false)) {
            // Each piece is trimmed and upper-cased before lookup, so "stone, Dirt ,foo" yields
            // STONE and DIRT.
            Iterable materialStrings = (Iterable) StringsKt.split((CharSequence) pattern, new String[]{","}, false, 0);
            Collection materials = new ArrayList<>();
            for (String it : (Iterable<String>) materialStrings) {
                String trimmedName = StringsKt.trim((CharSequence) it).toString();
                Material material = Material.getMaterial(StringsKt.substringBefore(trimmedName, '[', trimmedName)
                        .toUpperCase(Locale.ROOT));
                if (material != null) {
                    materials.add(material);
                }
            }
            List list = (List) materials;
            if (list.isEmpty()) {
                throw new IllegalArgumentException("No valid materials found in: " + pattern);
            }
            // Converting to a set folds repeats, so "stone,stone" gives a one-material mask.
            return new MaterialMask(CollectionsKt.toSet((Iterable) list));
        }
        // A lone name loses any "[...]" part for the lookup; unlike in a list, an unknown name
        // throws here.
        String materialName = StringsKt.substringBefore(pattern, '[', pattern);
        Material material = Material.getMaterial(materialName.toUpperCase(Locale.ROOT));
        if (material == null) {
            throw new IllegalArgumentException("Unknown material: " + materialName);
        }
        // The text between the first "[" and the next "]" is split on commas and each entry on
        // "=", with both sides trimmed, so "oak_stairs[facing = north]" yields OAK_STAIRS with
        // facing=north. An entry with no "=", including the empty one from "stone[]", throws
        // IndexOutOfBoundsException, and a later duplicate key overwrites the earlier one.
        if (StringsKt.contains((CharSequence) pattern, '[', false)) {
            String afterBracket = StringsKt.substringAfter(pattern, '[', pattern);
            Iterable states = (Iterable) StringsKt.split((CharSequence) StringsKt.substringBefore(afterBracket, ']', afterBracket), new char[]{','}, false, 0);
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(states, 10)), 16);
            Map stateMap = new LinkedHashMap<>(capacity);
            for (Object state : states) {
                List keyValue = StringsKt.split((CharSequence) (String) state, new char[]{'='}, false, 0);
                String key = (String) keyValue.get(0);
                String value = (String) keyValue.get(1);
                Pair pair = TuplesKt.to(StringsKt.trim((CharSequence) key).toString(), StringsKt.trim((CharSequence) value).toString());
                stateMap.put(pair.getFirst(), pair.getSecond());
            }
            return new BlockStateMask(material, stateMap);
        }
        return new MaterialMask(new Material[]{material});
    }

    /**
     * Looks the upper-cased name up as a static field of the Tag class, so "logs" finds Tag.LOGS.
     * A missing field, or a field that is not a Tag, gives null, which parseSingle turns into an
     * "Unknown block tag" error.
     */
    private static Tag<Material> findTag(String name) {
        String upperName = name.toUpperCase(Locale.ROOT);
        Tag tag;
        try {
            Object field = Tag.class.getDeclaredField(upperName).get(null);
            tag = field instanceof Tag ? (Tag) field : null;
        } catch (Exception e) {
            // a failed lookup is tried once more before giving up
            Tag retried;
            try {
                Object field = Tag.class.getDeclaredField(upperName).get(null);
                retried = field instanceof Tag ? (Tag) field : null;
            } catch (Exception e2) {
                retried = null;
            }
            tag = retried;
        }
        return tag;
    }

    @NotNull
    private Mask parseAlternatives(@NotNull String pattern, @Nullable Player player) {
        // Parts that are empty or blank after splitting on "|" are dropped, so "stone||dirt" has
        // two alternatives and "|" alone has none, which leaves an ANY composite over an empty
        // list.
        Iterable parts = (Iterable) StringsKt.split((CharSequence) pattern, new String[]{"|"}, false, 0);
        Collection nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!StringsKt.isBlank((CharSequence) (String) part)) {
                nonBlankParts.add(part);
            }
        }
        List alternatives = (List) nonBlankParts;
        // A single remaining alternative is returned as its own mask with no composite around it,
        // e.g. "stone|" gives the stone mask itself.
        if (alternatives.size() == 1) {
            return parseStatic(this, (String) alternatives.get(0), player);
        }
        Collection masks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) alternatives, 10));
        for (String alternative : (Iterable<String>) alternatives) {
            masks.add(parseStatic(INSTANCE, alternative, player));
        }
        return new CompositeMask((List) masks, CompositeMask.Mode.ANY);
    }

    private static Mask parseAlternatives$default(MaskParser maskParser, String pattern, Player player, int mask) {
        // When the bit with value 2 is set in mask, the player argument is replaced by null, so
        // "#region" and "#dregion" alternatives then throw.
        if ((mask & 2) != 0) {
            player = null;
        }
        return maskParser.parseAlternatives(pattern, player);
    }

    /**
     * Builds a material mask from the given materials, collapsing repeats into a set.
     */
    @NotNull
    private static Mask materialMask(@NotNull Material... materials) {
        return new MaterialMask(ArraysKt.toSet(materials));
    }

    /**
     * allOf and anyOf wrap the given masks, in order, in a composite that needs every mask or any
     * one mask to match.
     */
    @NotNull
    private static Mask allOf(@NotNull Mask... masks) {
        return new CompositeMask(ArraysKt.toList(masks), CompositeMask.Mode.ALL);
    }

    @NotNull
    private static Mask anyOf(@NotNull Mask... masks) {
        return new CompositeMask(ArraysKt.toList(masks), CompositeMask.Mode.ANY);
    }

    /**
     * Returns the selection held in the player's session at the moment of the call, or null if
     * there is none.
     */
    private static final Selection selectionOf(Player player) {
        return SessionManager.getSession(player).selection;
    }

    /**
     * Gives the lower-case biome key used in the unknown-biome error list.
     */
    private static final CharSequence biomeName(Biome biome) {
        return biome.getKey().getKey().toLowerCase(Locale.ROOT);
    }
}
