/*
 * Checks the mod's blocks, items and teapot recipes through Game.run commands in a shared world,
 * comparing exact printed lines from the look, status, tabs and recipe commands. Small helpers
 * build the expected look text for lanterns and teapots and read the use_teapot count from status,
 * so tests can compare counts before and after. Every test breaks the blocks it placed and empties
 * the hands in finally, because later tests reuse the same positions and player.
 */
package ru.alvevio;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import ru.alvevio.recipe.ModRecipes;
import ru.alvevio.recipe.all.TeapotRecipe;

class ContentJobsTest {
    /**
     * L is the prefix of the disableable block ids. R is a teapot recipe's JSON up to the opening
     * of its ingredients array, and each test finishes it.
     */
    private static final String L = "kaban-central:disableable_", R = "recipe {\"type\":\"kaban-central:teapot\",\"ingredients\":[";
    private static final String BOWL = R + "{\"item\":\"minecraft:bowl\"}],\"output_fluid\":\"minecraft:water\"}";

    /**
     * Compares the whole look line. A lantern's light must equal its level property, which is 0
     * when unlit.
     */
    private static void lantern(String p, String kind, boolean lit, boolean powered, int level) {
        assertEquals("[look] " + L + kind + "[lit=" + lit + ",powered=" + powered + ",level=" + level + "] light " + level + "\n", Game.run("look " + p));
    }

    /**
     * Besides the block line, checks that status shows the expected main hand, for example "1
     * minecraft:bucket".
     */
    private static void teapot(String p, String facing, int cups, String hand) {
        assertEquals("[look] kaban-central:teapot[facing=" + facing + ",cups=" + cups + "] light 0 block entity TeapotBlockEntity\n", Game.run("look " + p));
        assertTrue(Game.run("status").contains("main hand " + hand + ","), hand);
    }

    /**
     * Holds one vanilla item, uses it on the teapot, and expects one of the named item in hand
     * afterwards.
     */
    private static void use(String p, String item, String facing, int cups, String hand) {
        Game.run("hold minecraft:" + item, "use " + p);
        teapot(p, facing, cups, "1 minecraft:" + hand);
    }

    /**
     * Reads the use_teapot count from status. A missing entry counts as 0, so tests can compare
     * before and after even when nothing has been counted yet.
     */
    private static int teapotUses() {
        Matcher m = Pattern.compile("use_teapot=(\\d+)").matcher(Game.run("status"));
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_12829(id));
    }

    /** S15: lanterns toggle with their light, ignore use while powered, follow rising power and explode after 20 quick uses. */
    @Test
    void lanterns() throws Exception {
        // Light by kind, in array order: lantern 15, soul lantern 10, redstone lantern 7.
        String[] kinds = {"lantern", "soul_lantern", "redstone_lantern"};
        int[] light = {15, 10, 7};
        String p = "10 64 10", boom = "14 64 10";
        try {
            Thread.sleep(150);
            // Each placed lantern starts lit with full light. One use turns it off with light 0,
            // and a second use lights it again.
            for (int i = 0; i < 3; i++) {
                String q = (10 + i) + " 64 10";
                Game.run("hold " + L + kinds[i], "place " + q, "hold");
                lantern(q, kinds[i], true, false, light[i]);
                Game.run("use " + q);
                lantern(q, kinds[i], false, false, 0);
                Game.run("use " + q);
                lantern(q, kinds[i], true, false, light[i]);
            }
            // Power turns the lit lantern off. While it is powered a use changes nothing, and
            // removing power leaves it off. The next on-then-off toggles it, and it ends lit at
            // 15.
            Game.run("power " + p + " on");
            lantern(p, "lantern", false, true, 0);
            assertTrue(Game.run("use " + p).contains("[use] block: field_5814"));
            lantern(p, "lantern", false, true, 0);
            Game.run("power " + p + " off");
            lantern(p, "lantern", false, false, 0);
            Game.run("power " + p + " on", "power " + p + " off");
            lantern(p, "lantern", true, false, 15);
            Thread.sleep(150);
            Game.run("hold " + L + "soul_lantern", "place " + boom, "hold");
            // Quick uses of another soul lantern count nothing here, nor does the client's copy of
            // each single-player use.
            String out = Game.run(Collections.nCopies(10, "use 11 64 10").toArray(String[]::new));
            // Looks up the block's use method by its parameter types (state, world, pos, player,
            // hit) so it can be called on the client world with the client player.
            Method onUse = class_4970.class.getDeclaredMethod("method_55766", class_2680.class, class_1937.class, class_2338.class, class_1657.class, class_3965.class);
            onUse.setAccessible(true);
            class_2338 pos = new class_2338(14, 64, 10);
            // Each pass makes one reflective client call and one real use. After 19 passes no
            // explosion has happened; the 20th use explodes at x 14, grants explosive_lanterns and
            // leaves air.
            for (int i = 0; i < 19; i++) {
                class_2680 state = Console.player.method_51469().method_8320(pos);
                onUse.invoke(state.method_26204(), state, class_310.method_1551().field_1687, pos, class_310.method_1551().field_1724, new class_3965(pos));
                out += Game.run("use " + boom);
            }
            assertFalse(out.contains("[explosion]"), out);
            out = Game.run("use " + boom);
            assertTrue(out.contains("[explosion] at 14"), out);
            assertTrue(out.contains("[advancement] Player has made the advancement [kaban-central:explosive_lanterns]"), out);
            assertEquals("[look] minecraft:air light 0\n", Game.run("look " + boom));
        } finally {
            Game.run("power " + p + " off", "break 10 64 10", "break 11 64 10", "break 12 64 10", "break " + boom, "hold", "hold offhand");
        }
    }

    /** S16: the teapot faces the player, fills, empties and pours with its containers, counts use_teapot and drops itself. */
    @Test
    void teapot() {
        String p = "15 64 10";
        float yaw = Console.player.method_5705(1f);
        try {
            // Yaw 90 makes the placed teapot face west. Placing at y 319 is refused.
            Console.player.method_36456(90f);
            assertTrue(Game.run("hold kaban-central:teapot", "place 15 319 10").contains("[place] refused"));
            Game.run("place " + p);
            teapot(p, "west", 0, "empty");
            // Cups and hand item per use: a water bucket fills to 4 and leaves a bucket, and a
            // glass bottle takes one cup for a potion. A potion returns that cup, and a bucket
            // takes all 4 back as water. A bowl changes nothing, so only the four fluid moves add
            // to use_teapot.
            int uses = teapotUses();
            use(p, "water_bucket", "west", 4, "bucket");
            use(p, "glass_bottle", "west", 3, "potion");
            use(p, "potion", "west", 4, "glass_bottle");
            use(p, "bucket", "west", 0, "water_bucket");
            use(p, "bowl", "west", 0, "bowl");
            assertEquals(uses + 4, teapotUses());
            // Breaking the teapot drops one teapot item.
            assertTrue(Game.run("break " + p).contains("[drop] 1 kaban-central:teapot"));
        } finally {
            Console.player.method_36456(yaw);
            Game.run("break " + p, "hold", "hold offhand");
        }
    }

    /** S16 rules: a bucket on a non-full teapot, a glass bottle on an empty one and a potion on a full one change nothing. */
    @Test
    void teapotCupBounds() {
        String p = "16 64 10";
        try {
            Game.run("hold kaban-central:teapot", "place " + p);
            // Reads the facing property out of the look line, because this test leaves the yaw as
            // it is.
            String f = Game.run("look " + p).replaceAll(".*facing=(\\w+).*\\n", "$1");
            int uses = teapotUses();
            // On an empty teapot, a glass bottle and a bucket leave the cups and the hand
            // unchanged and count no use.
            use(p, "glass_bottle", f, 0, "glass_bottle");
            use(p, "bucket", f, 0, "bucket");
            assertEquals(uses, teapotUses());
            // Water fills the teapot to 4. A potion on a full teapot stays in hand, a bottle takes
            // one cup, and a bucket on 3 cups changes nothing. Only two uses are counted.
            use(p, "water_bucket", f, 4, "bucket");
            use(p, "potion", f, 4, "potion");
            use(p, "glass_bottle", f, 3, "potion");
            use(p, "bucket", f, 3, "bucket");
            assertEquals(uses + 2, teapotUses());
        } finally {
            Game.run("break " + p, "hold", "hold offhand");
        }
    }

    /** S17: creative tab entries after their anchors, tea leaving a bowl and the EPIC logo item. */
    @Test
    void itemsAndTabs() {
        String k = "kaban-central:", lanterns = ", " + k + "redstone_lantern, " + L + "lantern, " + L + "soul_lantern, " + L + "redstone_lantern]\n";
        // Each tab line lists its anchor item first, then the mod's entries placed after it. The
        // functional and redstone tabs end with the same lantern list.
        assertEquals("[tab] minecraft:building_blocks: [" + k + "monolith_deepslate, " + k + "monolith_base, " + k + "monolith]\n"
                + "[tab] minecraft:functional_blocks: [minecraft:soul_lantern" + lanterns
                + "[tab] minecraft:redstone_blocks: [minecraft:redstone_torch" + lanterns
                + "[tab] minecraft:tools_and_utilities: [minecraft:clock, " + k + "thermometer]\n"
                + "[tab] minecraft:food_and_drinks: [minecraft:suspicious_stew, " + k + "teapot, " + k + "tea]\n", Game.run("tabs"));
        // Eating tea leaves the same item that the recipe test matches as a bowl.
        assertEquals(class_1802.field_8428, item(k + "tea").settings.food.usingConvertsTo().method_7909());
        assertEquals(class_1814.field_8904, item(k + "ultra_secret_item_holy_moly").settings.rarity);
    }

    /** S18: a teapot recipe decodes with its defaults, round-trips over the network and matches on slot 0. */
    @Test
    void teapotRecipe() {
        String[] out = Game.run(BOWL).split("\n");
        // Fields left out decode to brew_time 200 and transfer_effects false.
        assertEquals("[recipe] {\"ingredients\":[{\"item\":\"minecraft:bowl\"}],\"output_fluid\":\"minecraft:water\",\"brew_time\":200,\"transfer_effects\":false}", out[0]);
        // The second line is the same recipe after a network round trip.
        assertEquals(out[0].replace("[recipe] ", "[recipe] over the network "), out[1]);
        // substring(7) drops the 7 characters of "recipe " and leaves the bare JSON.
        TeapotRecipe r = ModRecipes.TEAPOT_SERIALIZER.method_53736().decode(JsonOps.INSTANCE, JsonParser.parseString(BOWL.substring(7)).getAsJsonObject()).getOrThrow();
        // Matching looks at slot 0: a bowl there matches, and another item does not.
        assertTrue(r.method_8115(new class_9696(new class_1799(class_1802.field_8428)), null));
        assertFalse(r.method_8115(new class_9696(new class_1799(class_1802.field_8469)), null));
    }

    /** S18 rules: a missing output_fluid or an empty ingredients list is an error; explicit brew_time and transfer_effects survive the network. */
    @Test
    void teapotRecipeRules() {
        // A missing output_fluid fails decoding with a recipe error. An empty ingredients list
        // instead ends in an IndexOutOfBoundsException.
        assertTrue(Game.run(R + "{\"item\":\"minecraft:bowl\"}]}").startsWith("[recipe] error: No key output_fluid "));
        assertTrue(Game.run(R + "],\"output_fluid\":\"minecraft:water\"}").startsWith("[error] java.lang.IndexOutOfBoundsException"));
        // An explicit brew_time of 50 and transfer_effects true come out as given and stay the
        // same after the round trip.
        String[] out = Game.run(R + "{\"item\":\"minecraft:bowl\"}],\"output_fluid\":\"minecraft:lava\",\"brew_time\":50,\"transfer_effects\":true}").split("\n");
        assertTrue(out[0].endsWith("\"output_fluid\":\"minecraft:lava\",\"brew_time\":50,\"transfer_effects\":true}"), out[0]);
        assertEquals(out[0].replace("[recipe] ", "[recipe] over the network "), out[1]);
    }
}
