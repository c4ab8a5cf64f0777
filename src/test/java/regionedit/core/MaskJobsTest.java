/*
 * Builds a one-column world for each test and checks, through the parser, what each kind of mask
 * text matches and which texts fail with which message prefix. It also covers copying, locations,
 * standalone masks, state-string parsing, the help message and ordering by Y. World and player are
 * instance fields, so JUnit's default per-method instance gives each test a fresh world. The
 * session manager and named-mask registry are static and keep what a test stores in them.
 */
package regionedit.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.event.ClickEvent;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/** One test for each job of the mask core, on a column laid out in a stand-in world. */
class MaskJobsTest {
    private final World world = new World();
    private final Player player = new Player();
    // y 0..3: STONE, DIRT, OAK_LOG, OAK_LEAVES; AIR above
    private final Block stone = this.at(0, Material.STONE);
    private final Block dirt = this.at(1, Material.DIRT);
    private final Block log = this.at(2, Material.OAK_LOG);
    private final Block leaves = this.at(3, Material.OAK_LEAVES);
    /**
     * Never set, so it stays AIR.
     */
    private final Block air = this.world.getBlockAt(0, 4, 0);

    private Block at(int y, Material type) {
        Block block = this.world.getBlockAt(0, y, 0);
        block.setType(type);
        return block;
    }

    private Mask p(String text) {
        // Parses with this test's player, whose session the region tests fill.
        return MaskParser.parseStatic(MaskParser.INSTANCE, text, this.player);
    }

    private void fails(String text, String message) {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> this.p(text));
        // Only the start of the message is compared; the full message is the failure text.
        assertTrue(e.getMessage().startsWith(message), e.getMessage());
    }

    @Test
    void materialMasks() {
        assertTrue(p("stone").test(stone));
        assertFalse(p("stone").test(dirt));
        // An unknown name in a list is dropped as long as another name is valid.
        Mask list = p("stone,dirt,nosuch");
        assertTrue(list.test(stone) && list.test(dirt) && !list.test(log));
        Block furnace = this.world.getBlockAt(5, 0, 0);
        furnace.setBlockData(Material.FURNACE.createBlockData("[facing=north,lit=true]"));
        assertTrue(p("furnace[facing=north]").test(furnace));
        assertFalse(p("furnace[facing=south]").test(furnace));
        // One mismatched state fails the mask even when another state matches.
        assertFalse(p("furnace[facing=south,lit=true]").test(furnace));
        fails("nosuch", "Unknown material: nosuch");
        // A lone unknown name and a list with no valid name fail with different messages.
        fails("nosuch,other", "No valid materials found in: nosuch,other");
    }

    @Test
    void keywordMasks() {
        assertTrue(p("#existing").test(stone));
        assertFalse(p("#existing").test(air));
        this.world.getBlockAt(0, 5, 0).setType(Material.WATER);
        // Water is not solid, so #solid rejects it.
        assertFalse(p("#solid").test(this.world.getBlockAt(0, 5, 0)));
        assertTrue(p("#solid").test(stone));
        this.world.getBlockAt(1, 0, 0).setType(Material.STONE);
        this.world.getBlockAt(0, 0, 1).setType(Material.STONE);
        assertTrue(p("#surface").test(leaves));
        assertFalse(p("#exposed").test(air));
        Block inner = this.world.getBlockAt(10, 10, 10);
        inner.setType(Material.STONE);
        // Stone on all six sides leaves the block with no open face, so #surface rejects it.
        for (BlockFace face : new BlockFace[]{BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST, BlockFace.UP, BlockFace.DOWN}) {
            inner.getRelative(face).setType(Material.STONE);
        }
        assertFalse(p("#surface").test(inner));
    }

    @Test
    void negatedAndNeighbourMasks() {
        assertFalse(p("!stone").test(stone));
        assertTrue(p("!stone").test(dirt));
        // The log at y 2 has leaves above it and the leaves at y 3 have air above, so the expected
        // results fit > testing the block above; < likewise tests the block below.
        assertTrue(p(">oak_leaves").test(log));
        assertFalse(p(">oak_leaves").test(leaves));
        assertTrue(p("<oak_log").test(leaves));
    }

    @Test
    void combinedMasks() {
        // A space joins parts so that all must match, and no block is both stone and dirt.
        assertFalse(p("stone dirt").test(stone));
        assertTrue(p("stone  #solid").test(stone));
        // A bar joins parts so that any may match; the empty parts after it add nothing.
        Mask any = p("stone|dirt||");
        assertTrue(any.test(stone) && any.test(dirt) && !any.test(log));
        assertTrue(p("#existing #solid|dirt").test(stone));
    }

    @Test
    void regionMasks() {
        // With no selection stored yet, #sel fails at parse time, while #dsel parses and matches
        // nothing.
        fails("#sel", "No selection available");
        assertFalse(p("#dsel").test(stone));
        Session session = SessionManager.getSession(this.player);
        session.selection = new Selection(new Vector(0, 1, 0), new Vector(0, 0, 0));
        // Both masks are parsed while the selection covers y 0–1.
        Mask fixed = p("#region");
        Mask dynamic = p("#dselection");
        assertTrue(fixed.test(dirt) && dynamic.test(dirt) && !fixed.test(log));
        session.selection = new Selection(new Vector(0, 2, 0), new Vector(0, 3, 0));
        // The fixed mask keeps the region it was parsed with; the dynamic one now sees y 2–3.
        assertTrue(fixed.test(dirt) && !fixed.test(log));
        assertTrue(!dynamic.test(dirt) && dynamic.test(log));
        // Without a player, both forms fail to parse.
        assertThrows(IllegalArgumentException.class, () -> MaskParser.parseStatic(MaskParser.INSTANCE, "#sel", null));
        assertThrows(IllegalArgumentException.class, () -> MaskParser.parseStatic(MaskParser.INSTANCE, "#dsel", null));
    }

    @Test
    void tagBiomeAndChanceMasks() {
        assertTrue(p("##logs").test(log));
        assertFalse(p("##logs").test(leaves));
        fails("##nosuch", "Unknown block tag: nosuch");
        dirt.setBiome(Biome.DARK_FOREST);
        // Written with a space, the name matches DARK_FOREST.
        assertTrue(p("$dark forest").test(dirt));
        assertFalse(p("$dark forest").test(stone));
        // The message lists the biomes in registry order, in lower case.
        fails("$nowhere", "Unknown biome: NOWHERE. Available biomes: plains, desert, forest, dark_forest, ocean");
        // %100 is expected to match this block and %0 not to.
        assertTrue(p("%100").test(stone));
        assertFalse(p("%0").test(stone));
        fails("%abc", "Invalid percentage: abc");
    }

    @Test
    void stateMasks() {
        Block furnace = this.world.getBlockAt(5, 0, 0);
        furnace.setBlockData(Material.FURNACE.createBlockData("[facing=north,lit=true]"));
        assertTrue(p("^[facing=north]").test(furnace));
        // ^ is lenient: stone has no facing state, so it passes.
        assertTrue(p("^[facing=north]").test(stone));
        assertFalse(p("^[facing=south]").test(furnace));
        assertTrue(p("^=[facing=north,lit=true]").test(furnace));
        // ^= is strict: the missing facing on stone makes it fail.
        assertFalse(p("^=[facing=north]").test(stone));
        fails("^facing=north", "Invalid block states format");
    }

    @Test
    void patternMask() {
        // The mask is parsed before the birch log is placed; the type is read at test time.
        Mask logs = p("=.*_log");
        this.world.getBlockAt(5, 0, 0).setType(Material.BIRCH_LOG);
        assertTrue(logs.test(log) && logs.test(this.world.getBlockAt(5, 0, 0)));
        assertFalse(logs.test(leaves));
    }

    @Test
    void namedMasks() {
        NamedMask trunk = new NamedMask("#solid", "Trunks", "logs only", new MaterialMask(Material.OAK_LOG));
        NamedMaskRegistry.register(trunk);
        // The registry is checked before keywords, so #solid now yields this same object, with
        // surrounding spaces ignored; the static registry keeps it for later parses in this JVM.
        assertSame(trunk, p(" #solid "));
        assertFalse(p("#solid").test(stone));
        assertTrue(p("#solid").test(log));
    }

    @Test
    void copiesAndLocations() {
        // A negation and a neighbour test joined by a bar, so copy has nested parts to copy.
        Mask mask = p("!stone|<oak_log");
        Mask copy = mask.copy();
        assertNotSame(mask, copy);
        for (Block block : List.of(stone, dirt, leaves)) {
            assertEquals(mask.test(block), copy.test(block));
        }
        // containsLocation goes through the block at the location.
        assertTrue(p("dirt").containsLocation(dirt.getLocation()));
        assertFalse(p("dirt").containsLocation(stone.getLocation()));
    }

    @Test
    void standaloneMasks() {
        SolidBlockMask solid = new SolidBlockMask();
        assertTrue(solid.test(stone));
        assertFalse(solid.test(air));
        this.world.getBlockAt(5, 0, 0).setType(Material.SNOW);
        // The stub marks SNOW solid, yet SolidBlockMask is expected to reject it.
        assertFalse(solid.test(this.world.getBlockAt(5, 0, 0)));
        // The no-argument range accepts even the lowest int y.
        assertTrue(new YRangeMask().test(this.world.getBlockAt(0, Integer.MIN_VALUE, 0)));
        YRangeMask range = new YRangeMask(0, 1);
        // YRangeMask(0, 1) takes y 1 (dirt) and not y 2 (log).
        assertTrue(range.test(dirt));
        assertFalse(range.test(log));
    }

    @Test
    void blockStateText() {
        // Entry order is kept and the space after the comma is dropped.
        assertEquals(List.of(Map.entry("a", "b"), Map.entry("c", "d")),
                new ArrayList<>(HelpOperation.parseBlockStates("[a=b, c=d]").entrySet()));
        assertTrue(HelpOperation.parseBlockStates("[]").isEmpty());
        // This parser accepts the namespaced prefix before the brackets; Map.of equality ignores
        // order.
        assertEquals(Map.of("facing", "north", "lit", "true"),
                MasksKt.parseBlockStates("minecraft:furnace[facing=north,lit=true]"));
    }

    @Test
    void helpMessage() {
        HelpOperation.sendHelp(this.player);
        // Help goes out as exactly one message, and its click opens a URL.
        assertEquals(1, this.player.received.size());
        ClickEvent click = this.player.received.get(0).clickEvent();
        assertEquals(ClickEvent.Action.OPEN_URL, click.action());
        assertEquals("https://support.example/invite", click.value());
    }

    @Test
    void topDownOrder() {
        List<Vector> positions = new ArrayList<>(List.of(new Vector(0, 1, 0), new Vector(0, 7, 0), new Vector(0, -3, 0)));
        positions.sort(new DescendingYComparator<>());
        // Highest Y comes first, so 1, 7, -3 become 7, 1, -3.
        assertEquals(List.of(7.0, 1.0, -3.0), positions.stream().map(Vector::getY).toList());
    }
}
