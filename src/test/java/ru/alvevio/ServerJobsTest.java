/*
 * Drives the one booted game through Game.run by typing console lines as a player would, then
 * checks the printed lines (chat, action bar, advancement and packet lines) and the timer and
 * stage that PersistenceManager holds for Console.player. Every test shares that single game, so
 * tests that change the timer, stage, operator level, packet printing or game rules undo it in a
 * finally block. set and tick assert the stored timer after each step, so a failing step shows the
 * exact value it reached. send captures System.out while client payloads are sent, because the
 * server's replies are checked as text printed there.
 */
package ru.alvevio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.ArgumentTypeRegistry;
import net.minecraft.Console;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;
import ru.alvevio.common.PersistenceManager;
import ru.alvevio.common.args.GrowRateArgumentType;
import ru.alvevio.packets.all.*;

class ServerJobsTest {
    /**
     * HOME is a spot near the overworld origin, inside every storm radius used below. RESET is the
     * cleanup command that most finally blocks end with.
     */
    static final String HOME = "tp 0.5 64 0.5 overworld", RESET = "/kaban storm timer reset";

    static String run(String... l) { return Game.run(l); }

    /**
     * Reads the stored timer of the console's player; stage() below does the same for the disease
     * stage.
     */
    static int timer() { return PersistenceManager.getTimer(Console.player); }

    static int stage() { return PersistenceManager.getPlayerStage(Console.player); }

    /**
     * Builds the ids that start() looks up, by passing "kaban-central" and the path to
     * method_60655.
     */
    static class_2960 id(String p) { return class_2960.method_60655("kaban-central", p); }

    static void has(String out, String... want) {
        // The message is built from a supplier, so the whole output is only formatted when a line
        // is missing.
        for (String w : want) assertTrue(out.contains(w), () -> "no \"" + w + "\" in:\n" + out);
    }

    /**
     * "add 0" runs before "set", as in timerCommands, so the player already has a stored entry
     * when the value is set; the assert then proves set stored exactly n.
     */
    static void set(int n) {
        run("/kaban storm timer add 0", "/kaban storm timer set " + n);
        assertEquals(n, timer());
    }

    /**
     * The expected value is absolute, not a difference, so consecutive calls in storm() chain from
     * the value the previous call left.
     */
    static void tick(int n, int want) {
        run("tick " + n);
        assertEquals(want, timer());
    }

    static String send(class_8710... payloads) {
        // The old stream is kept so the finally block can put it back even if a send throws;
        // otherwise later output of the whole run would be lost in the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // Autoflush is on, so each printed line is already in the buffer when it is read after the
        // loop.
        System.setOut(new PrintStream(b, true));
        try {
            for (class_8710 p : payloads) ClientPlayNetworking.send(p);
        } finally {
            System.setOut(out);
        }
        return b.toString();
    }

    /** S1: the main entrypoint registers content, game rules, the grow_rate type and /kaban. */
    @Test
    void start() {
        // The bare /kaban reply proves the command tree was registered.
        has(run("/kaban"), "[chat] Woah there, buddy!");
        // Each of these ids must be present in both field_41175 and field_41178, while the ids in
        // the next loop need only be in field_41178.
        for (String b : "monolith_deepslate monolith_base monolith redstone_lantern disableable_lantern disableable_soul_lantern disableable_redstone_lantern teapot".split(" ")) {
            assertTrue(class_7923.field_41175.containsId(id(b)) && class_7923.field_41178.containsId(id(b)), b);
        }
        for (String i : "tea thermometer ultra_secret_item_holy_moly".split(" ")) assertTrue(class_7923.field_41178.containsId(id(i)), i);
        assertTrue(class_7923.field_41188.containsId(id("teapot")) && class_7923.RECIPE_SERIALIZER.containsId(id("teapot")));
        // The sound-style ids are checked with a "disease." prefix, so "ufo" is looked up as
        // kaban-central:disease.ufo.
        for (String s : "random impact monster.hiss whisper ufo".split(" ")) assertTrue(class_7923.field_41172.containsId(id("disease." + s)), s);
        List<class_2960> stats = new ArrayList<>();
        // field_41183 is copied into a list because it is iterated with forEach here rather than
        // queried with containsId.
        class_7923.field_41183.forEach(stats::add);
        assertTrue(stats.containsAll(List.of(id("use_teapot"), id("brew_teapot"))), stats::toString);
        // All five game-rule names must be registered through class_1928.isRegistered.
        for (String r : "stormRadius stormFreezingRadius stormHeatedRadius stormAmbient stormAmbientTemperature".split(" ")) assertTrue(class_1928.isRegistered(r), r);
        assertEquals(GrowRateArgumentType.class, ArgumentTypeRegistry.REGISTERED.get(id("grow_rate")));
    }

    /** S2: the storm timer each tick by radius, lava, water, roof and End; advancement, slowness, freezing. */
    @Test
    void storm() {
        try {
            // Respawning first clears any earlier state, and HOME places the player inside every
            // radius.
            run("respawn", HOME);
            set(100);
            // Starting at 100, two ticks at HOME give 94, which is 3 less per tick. The first
            // storm tick also grants the kaban-central:storm advancement.
            has(run("tick 2"), "[advancement] Player has made the advancement [kaban-central:storm]");
            assertEquals(94, timer());
            run("hold minecraft:lava_bucket");
            // With lava in the main hand the timer falls by 8 per tick: 94 to 86.
            tick(1, 86);
            // A bare "hold" empties the main hand. Lava in the off hand alone still gives 8 less:
            // 86 to 78.
            run("hold", "hold minecraft:lava_bucket offhand");
            tick(1, 78);
            run("tp 250 64 0");
            // At x=250, which is past the normal radius of 200 but within the heated radius of
            // 300, the held lava still gives 8 less: 78 to 70.
            tick(1, 70);
            run("hold offhand");
            // Once the off hand is emptied, the same spot counts as storm, and the timer rises by
            // 5: 70 to 75.
            tick(1, 75);
            run("tp 190 64 0");
            // At x=190, which is inside the normal radius, the timer falls by 3 again: 75 to 72.
            tick(1, 72);
            run("water on");
            // In water, x=190 is past the cold radius of 175, so the timer rises by 5: 72 to 77.
            tick(1, 77);
            // The finally block resets the Nether and the End separately, so each new dimension
            // gets its own set(100) before it is measured.
            run("water off", "tp 0.5 127 0.5 the_nether");
            set(100);
            // At Nether height 127 the timer rises by 5 per tick (100 to 110), while one block
            // lower it falls by 7 (110 to 103).
            tick(2, 110);
            run("tp 0.5 126 0.5 the_nether");
            tick(1, 103);
            run("tp 0.5 64 0.5 the_end");
            set(100);
            // In the End three ticks leave 100 unchanged.
            tick(3, 100);
            run("tp 400 64 0 overworld");
            set(1490);
            // At x=400, one tick takes 1490 to 1495 with no effects yet; the next tick reaches
            // 1500 and slowness appears.
            has(run("tick", "status"), "effects []");
            has(run("tick", "status"), "minecraft:slowness");
            set(3990);
            // From 3990, two ticks reach 4000, the same freezeTime that requests() receives, and
            // the player shows 5 frozen ticks.
            has(run("tick 2", "status"), "frozen ticks 5\n");
        } finally {
            // The order matters: water and both hands are cleared before the timers are reset, the
            // Nether and the End are reset in turn, and the overworld is reset last after respawn,
            // followed by one tick.
            run("water off", "hold", "hold offhand", "tp 0.5 64 0.5 the_nether", RESET, "tp 0.5 64 0.5 the_end", RESET, "respawn", HOME, RESET, "tick");
        }
    }

    /** S3: respawning resets the timer. */
    @Test
    void respawn() {
        try {
            run(HOME);
            set(300);
            // Respawning brings a timer of 300 back to 0.
            has(run("respawn"), "[respawn]");
            assertEquals(0, timer());
        } finally {
            run(HOME, RESET);
        }
    }

    /** addTimer: a first entry is kept as given even when negative (respawn after a purge gives -100), later totals are held at 0. */
    @Test
    void addTimerRule() {
        try {
            // After a purge, the respawn writes the first entry, which is kept as given: -100.
            run(HOME, "/kaban purgeCache", "/kaban purgeCache confirm", "respawn");
            assertEquals(-100, timer());
            // -100 + 30 = -70 is held at 0, because the entry already exists.
            has(run("/kaban storm timer add 30"), "[chat] Your timer is now on 0 ticks");
            // 100 - 500 = -400 is likewise held at 0.
            has(run("/kaban storm timer set 100", "/kaban storm timer remove 500"), "[chat] Your timer is now on 0 ticks");
        } finally {
            run(HOME, RESET);
        }
    }

    /** S4: sleep is refused with the not-tired action bar while the stage is above 0. */
    @Test
    void sleep() {
        try {
            // Any stage above 0 refuses sleep; stage 0 lets it through.
            has(run("/kaban disease set 1", "sleep"), "[action bar] You don't feel tired", "[sleep] refused");
            has(run("/kaban disease set 0", "sleep"), "[sleep] sleeping");
        } finally {
            run("/kaban disease set 0", "tick");
        }
    }

    /** S5: every /kaban branch needs permission level 2. */
    @Test
    void permission() {
        try {
            // At operator level 1, each of the six commands fails at position 0. So /kaban itself
            // is hidden, not only its branches.
            String out = run("op 1", "/kaban", "/kaban disease get", "/kaban fx", "/kaban stars", "/kaban storm timer get", "/kaban purgeCache confirm");
            assertEquals(6, out.lines().filter(l -> l.startsWith("[chat] Unknown command at position 0")).count(), out);
            // Exactly six lines means nothing besides the six errors was printed.
            assertEquals(6, out.lines().count(), out);
            has(run("op 2", "/kaban storm timer get"), "[chat] Your timer is on ");
        } finally {
            run("op 4");
        }
    }

    /** S6: disease set and get answer from the lang file, store the stage and send it to the client. */
    @Test
    void disease() {
        try {
            // "packets on" makes server-to-client payloads print as "[packet S2C]" lines. It is
            // turned off before "get", so only the set's payload is expected.
            has(run("packets on", "/kaban disease set 2", "packets off", "/kaban disease get"),
                    "[chat] Player's disease stage is now 2", "[packet S2C] ResponseDiseaseStagePayload[stage=2]", "[chat] Player's disease stage is 2");
            assertEquals(2, stage());
            // Stage 0 gets its own wording for both set and get.
            has(run("/kaban disease set 0", "/kaban disease get"), "[chat] Player's disease has been removed", "[chat] Player has no disease");
            assertEquals(0, stage());
        } finally {
            run("packets off", "/kaban disease set 0", "tick");
        }
    }

    /** S10: storm timer get, reset, set, add and remove answer with the stored timer. */
    @Test
    void timerCommands() {
        try {
            // Ensures a stored entry exists, so the chain below is 300, then +50 = 350, then -100
            // = 250.
            run("/kaban storm timer add 0");
            has(run("/kaban storm timer set 300"), "[chat] Your timer is now on 300 ticks");
            has(run("/kaban storm timer add 50"), "[chat] Your timer is now on 350 ticks");
            has(run("/kaban storm timer remove 100"), "[chat] Your timer is now on 250 ticks");
            has(run("/kaban storm timer get"), "[chat] Your timer is on 250 ticks");
            has(run(RESET), "[chat] Your timer has been reset");
            assertEquals(0, timer());
        } finally {
            run(RESET);
        }
    }

    /** S11: setRadius, getRadius and ambientFreezing write the game rules and read them back, from a player or the server console. */
    @Test
    void stormRules() {
        try {
            has(run("/kaban storm setRadius normal 150", "/kaban storm getRadius normal"),
                    "[chat] Storm is now set to be 150 blocks away from spawn", "[chat] Storm is set to be 150 blocks away from spawn");
            has(run("/kaban storm setRadius cold 120", "/kaban storm getRadius cold"),
                    "[chat] Storm for players in water is now set to be 120 blocks", "[chat] Storm for players in water is set to be 120 blocks away from spawn");
            has(run("/kaban storm setRadius heated 330", "/kaban storm getRadius heated"),
                    "[chat] Storm for players with heated items is now set to be 330 blocks", "[chat] Storm for players with heated items is set to be 330 blocks away from spawn");
            // The "console" prefix runs the command from the server console, and its reply is
            // still printed as a chat line.
            has(run("console /kaban storm setRadius heated 310", "console /kaban storm getRadius heated"),
                    "[chat] Storm for players with heated items is now set to be 310 blocks", "[chat] Storm for players with heated items is set to be 310 blocks");
            run(HOME);
            set(10);
            // With ambient freezing on, the timer rises by 1 per tick even at HOME: 10 to 12.
            has(run("console /kaban storm ambientFreezing true"), "[chat] Player now will freeze without even being in the storm");
            tick(2, 12);
            has(run("/kaban storm ambientFreezing false"), "[chat] Player now won't freeze without even being in the storm");
            // With it off, HOME falls by 3 per tick again: 12 to 6.
            tick(2, 6);
        } finally {
            // Restores 200, 175 and 300, the radii that storm() depends on.
            run("/kaban storm setRadius normal 200", "/kaban storm setRadius cold 175", "/kaban storm setRadius heated 300", "/kaban storm ambientFreezing false", RESET);
        }
    }

    /** S12: purgeCache then confirm clears every player's timer and stage; a confirm not right after purgeCache is refused. */
    @Test
    void purge() {
        // A random UUID that is not any online player proves the purge covers every stored entry,
        // not just the console's player.
        UUID other = UUID.randomUUID();
        String no = "[chat] You didn't initiate cache purge sequence";
        try {
            run(HOME, "/kaban disease set 2");
            set(300);
            class_3218 w = Console.player.method_51469();
            PersistenceManager.addTimer(w, other, 40);
            PersistenceManager.setPlayerStage(w, other, 3);
            // A confirm that is not preceded by purgeCache is refused.
            has(run("/kaban storm timer get", "/kaban purgeCache confirm"), no);
            // Another command between purgeCache and confirm cancels the sequence, so confirm must
            // come right after purgeCache.
            has(run("/kaban purgeCache", "/kaban disease get", "/kaban purgeCache confirm"), no);
            // Both refusals left the timer untouched.
            assertEquals(300, timer());
            has(run("/kaban purgeCache", "/kaban purgeCache confirm"), "[chat] WARNING", "[chat] Cache has been cleared");
            assertEquals(List.of(0, 0, 0, 0), List.of(timer(), stage(), PersistenceManager.getTimer(w, other), PersistenceManager.getPlayerStage(w, other)));
            // A successful confirm ends the sequence, so a second confirm is refused.
            has(run("/kaban purgeCache confirm"), no);
        } finally {
            run("/kaban disease set 0", RESET, "tick");
        }
    }

    /** S13: timers and stages survive a server restart. */
    @Test
    void restart() {
        try {
            run(HOME, "/kaban disease set 2");
            set(321);
            // The values read back after the restart match the ones set before it, so timers and
            // stages were persisted.
            run("restart");
            assertEquals(321, timer());
            assertEquals(2, stage());
        } finally {
            run(HOME, "/kaban disease set 0", RESET, "tick");
        }
    }

    /** S14: the server answers each client request; the radius is exact for operators and 5 to 25 off for others. */
    @Test
    void requests() {
        try {
            run(HOME, "/kaban disease set 0", "packets on");
            set(123);
            has(send(new RequestThermometerItemPayload(), new RequestTemperaturePayload(), new RequestFreezePayload(),
                            new RequestAdminInfoThermometerPayload(), new RequestDiseaseStagePayload(), new RequestRadiusPayload()),
                    "ResponseThermometerItemPayload[itemId=kaban-central:thermometer]", "ResponseTemperaturePayload[temperature=123]",
                    "ResponseFreezePayload[freezeTime=4000]", "ResponseAdminInfoThermometerPayload[showInfo=true]",
                    "ResponseDiseaseStagePayload[stage=0]", "ResponseRadiusPayload[radius=200]");
            // At level 0 the radius reply is no longer exact.
            run("op 0");
            RequestRadiusPayload[] asks = new RequestRadiusPayload[30];
            // The same payload instance is sent 30 times. The count check below proves that each
            // send got its own reply.
            java.util.Arrays.fill(asks, new RequestRadiusPayload());
            Matcher m = Pattern.compile("radius=(\\d+)").matcher(send(asks));
            int n = 0;
            for (; m.find(); n++) {
                int off = Math.abs(Integer.parseInt(m.group(1)) - 200);
                // Each reply must be between 5 and 25 blocks away from 200, on either side.
                assertTrue(off >= 5 && off <= 25, m.group());
            }
            assertEquals(30, n);
        } finally {
            run("op 4", RESET);
            send(new RequestRadiusPayload(), new RequestTemperaturePayload());
            run("packets off", "tick");
        }
    }

    /** GrowRate parsing ignores case, an unknown rate and a negative timer are syntax errors. */
    @Test
    void argumentErrors() {
        try {
            // "FADE" and "gRoW" parse to rates -1 and 1, so the grow rate ignores letter case.
            has(run("packets on", "/kaban fx screenshake Player 1 0.1 FADE", "/kaban fx screenshake Player 1 0.1 gRoW"),
                    "[packet S2C] ScreenShakePayload[intensity=1.0, duration=2, rate=-1]", "[packet S2C] ScreenShakePayload[intensity=1.0, duration=2, rate=1]");
            has(run("packets off", "/kaban fx screenshake Player 1 1 wobble"), "[chat] Unknown grow rate: wobble");
            // The timer argument's minimum of 0 rejects -1 before the command runs.
            has(run("/kaban storm timer set -1"), "[chat] Integer must not be less than 0, found -1");
        } finally {
            run("packets off", "tick 10");
        }
    }
}
