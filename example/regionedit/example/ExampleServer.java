/*
 * Lays out a box of blocks (x 0–4, y 0–4, z 0–2) and gives the player a selection. It then joins
 * the command-line words into one mask text and parses it for that player. It prints each block in
 * the box that the mask matches, then the total, then the help message. The selection is stored
 * before parsing, so a mask that reads the session while it is parsed finds it. A parse error
 * prints its message and exits with status 1.
 */
package regionedit.example;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

import regionedit.core.HelpOperation;
import regionedit.core.Mask;
import regionedit.core.MaskParser;
import regionedit.core.Selection;
import regionedit.core.SessionManager;

/**
 * Plays the server's part: lays out a small stand-in world, parses the mask text given on the
 * command line for a stand-in player and prints every block of that world that the mask matches.
 */
public final class ExampleServer {
    public static void main(String[] args) {
        World world = new World();
        for (int x = 0; x < 5; x++) {
            for (int z = 0; z < 3; z++) {
                world.getBlockAt(x, 0, z).setType(Material.STONE);
                world.getBlockAt(x, 1, z).setType(Material.DIRT);
                world.getBlockAt(x, 2, z).setType(Material.GRASS_BLOCK);
                for (int y = 0; y < 5; y++) {
                    // Columns with x 0–2 are plains and columns with x 3–4 are desert, for every y
                    // the scan visits.
                    world.getBlockAt(x, y, z).setBiome(x < 3 ? Biome.PLAINS : Biome.DESERT);
                }
            }
        }
        world.getBlockAt(1, 3, 1).setType(Material.OAK_LOG);
        world.getBlockAt(1, 4, 1).setType(Material.OAK_LEAVES);
        // Water replaces the grass at (3,2,1), and the furnace above the last column carries
        // states for state masks to test.
        world.getBlockAt(3, 2, 1).setType(Material.WATER);
        world.getBlockAt(4, 3, 0).setBlockData(Material.FURNACE.createBlockData("[facing=north,lit=true]"));

        Player player = new Player();
        // Corners (0,0,0) and (2,4,2) take in 3 × 5 × 3 = 45 blocks of the box.
        SessionManager.getSession(player).selection = new Selection(new Vector(0, 0, 0), new Vector(2, 4, 2));

        Mask mask;
        try {
            mask = MaskParser.parseStatic(MaskParser.INSTANCE, String.join(" ", args), player);
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
            // The compiler does not treat System.exit as ending the method, so this return keeps
            // mask definitely assigned below.
            System.exit(1);
            return;
        }
        int count = 0;
        for (int x = 0; x < 5; x++) {
            for (int y = 0; y < 5; y++) {
                for (int z = 0; z < 3; z++) {
                    Block block = world.getBlockAt(x, y, z);
                    if (mask.test(block)) {
                        System.out.println(x + " " + y + " " + z + " " + block.getType());
                        count++;
                    }
                }
            }
        }
        System.out.println(count + " blocks match");
        HelpOperation.sendHelp(player);
    }
}
