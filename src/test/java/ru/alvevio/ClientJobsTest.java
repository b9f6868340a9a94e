/*
 * Drives a running client through Game.run command scripts and checks what the printed frames,
 * packet logs and client handlers report: the cold overlays and thermometer text, the storm
 * particles, disease timing, and the shake, sky flash and star effects. Helpers turn frame text
 * into numbers with regular expressions, and each fails the test with the whole text when its
 * pattern is missing. All tests share one world and one player. Each test therefore puts back what
 * it changed (position, held items, operator level, storm timer, camera, star count) in a finally
 * block.
 */
package ru.alvevio;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.Console;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import ru.alvevio.hud.TemperatureOverlay;
import ru.alvevio.hud.ThermometerHUD;
import ru.alvevio.util.NightSkyHandler;
import ru.alvevio.util.ScreenShakeHandler;
import ru.alvevio.util.SkyFlashHandler;
import ru.alvevio.visual.ClientDiseaseManager;

class ClientJobsTest {
    private static String run(String... l) { return Game.run(l); }

    /**
     * Runs the setup commands first so their effects land before the frame is printed. Only the
     * frame's own output is returned; the setup output is dropped.
     */
    private static String frame(String... l) { run(l); return run("frame"); }

    /**
     * Returns the first capture group of the first match. A missing match fails the assertion with
     * the searched text as its message, so a failure shows the whole frame.
     */
    private static String grab(String s, String re) {
        Matcher m = Pattern.compile(re).matcher(s);
        assertTrue(m.find(), s);
        return m.group(1);
    }

    /**
     * Reads the number printed after the texture's gui path; for example "gui/cold_overlay.png
     * alpha 0.5" gives 0.5.
     */
    private static float alpha(String f, String tex) { return Float.parseFloat(grab(f, "gui/" + tex + ".png alpha (\\S+)")); }

    /**
     * Matches a signed reading with one decimal digit, using a dot or a comma as the separator,
     * followed by "oC".
     */
    private static String readout(String f) { return grab(f, "text \"(-?\\d+[.,]\\doC)\""); }

    private static int stars(String f) { return Integer.parseInt(grab(f, "stars (\\d+)")); }

    /**
     * Prints a fresh frame and returns {pitch, yaw}, the same order look writes them back in.
     */
    private static float[] cam() {
        String f = run("frame");
        return new float[] {Float.parseFloat(grab(f, "pitch (\\S+)")), Float.parseFloat(grab(f, "yaw (\\S+)"))};
    }

    /**
     * Puts a cam() result back on the client player, first element then second, so a test can undo
     * the camera movement a shake leaves behind.
     */
    private static void look(float[] c) {
        class_746 p = class_310.method_1551().field_1724;
        p.method_36457(c[0]);
        p.method_36456(c[1]);
    }

    /**
     * Ticks in steps of 100, at most 13 times (1300 ticks), until the HUD reports a storm radius
     * of 200. If that never happens, the loop simply ends and the later radius assertions fail
     * instead.
     */
    private static void radius() {
        for (int i = 0; i < 13 && ThermometerHUD.getStormRadius() != 200; i++) run("tick 100");
    }

    /**
     * Samples getOffset 500 times and keeps the largest magnitude. Each offset is uniform in
     * [-strength, strength], so the result approaches the current strength from below; callers
     * therefore check a range such as (0.1, 0.2] for a strength of 0.2.
     */
    private static double maxOff() {
        double m = 0;
        for (int i = 0; i < 500; i++) m = Math.max(m, Math.abs(ScreenShakeHandler.getOffset()));
        return m;
    }

    /**
     * Locale.ROOT keeps a dot as the separator; for example (0.25, 0, 0.75) gives "0.25 0.00
     * 0.75".
     */
    private static String rgb(Vector3f v) { return String.format(Locale.ROOT, "%.2f %.2f %.2f", v.x, v.y, v.z); }

    /** C1: cold overlays fade in with the temperature; the thermometer readout and the operator lines per dimension. */
    @Test
    void hud() {
        run("tp 0.5 64 0.5 overworld", "hold kaban-central:thermometer", "hold offhand", "op 4");
        // Saved here so finally can write the player's value back after the test.
        int frozen = Console.player.method_32312();
        try {
            radius();
            // Setting the timer to 1400 and waiting 101 ticks must push the temperature above
            // 1000.
            String f = frame("/kaban storm timer set 1400", "tick 101");
            int t = ThermometerHUD.getTemperature();
            assertTrue(t > 1000, f);
            // h is the full-cold point. cold_overlay alpha is min(t/h, 1), and really_cold_overlay
            // alpha is (t-h)/h clamped to [0, 1]. For example, with t = 1.5h the first is 1 and
            // the second 0.5; below h the second stays at 0.
            float h = 10f * TemperatureOverlay.getFreezeTime();
            assertEquals(Math.min(t / h, 1f), alpha(f, "cold_overlay"), 1e-4);
            assertEquals(Math.max(Math.min((t - h) / h, 1f), 0f), alpha(f, "really_cold_overlay"), 1e-4);
            assertTrue(readout(f).startsWith("-"), f);
            assertTrue(f.contains("text \"" + t + "\"") && f.contains("\"Storm: Cylinder\""), f);
            // At the origin the radius line is grey (AAAAAA). At x = 300, outside the 200 block
            // radius, the next line expects it in AA0000.
            assertTrue(f.contains("\"Radius: 200\" at 366 170 colour AAAAAA"), f);
            assertTrue(frame("tp 300 64 0", "tick").contains("\"Radius: 200\" at 366 170 colour AA0000"));
            // Dropping to level 0 hides the Storm lines but keeps the negative readout.
            f = frame("op 0", "tick");
            assertTrue(readout(f).startsWith("-") && !f.contains("Storm:"), f);
            // In the Nether the storm is On Roof, with a Height line in place of Radius, and the
            // readout is not negative. That reading is kept as random so it can be compared later.
            f = frame("op 4", "tp 0.5 64 0.5 the_nether", "tick");
            assertTrue(f.contains("\"Storm: On Roof\"") && f.contains("\"Height: 127\" at 366 170 colour AAAAAA"), f);
            String random = readout(f);
            assertFalse(random.startsWith("-"), f);
            // The End reports no storm and Unsupported, yet it shows the same reading as the
            // Nether.
            f = frame("tp 0.5 64 0.5 the_end", "tick");
            assertTrue(f.contains("\"Storm: None\"") && f.contains("\"Unsupported\""), f);
            assertEquals(random, readout(f));
            // Back in the overworld the Nether reading is still shown after 90 ticks, and a
            // negative one replaces it within 10 more.
            assertEquals(random, readout(frame("tp 0.5 64 0.5 overworld", "tick 90")));
            assertTrue(readout(frame("tick 10")).startsWith("-"));
            // At timer 60000, after 27 ticks the cold overlay is saturated at 1. The really cold
            // overlay still follows (t-h)/h and is past 0.4.
            f = frame("/kaban storm timer set 60000", "tick 27");
            assertEquals(1f, alpha(f, "cold_overlay"));
            assertEquals(Math.min((ThermometerHUD.getTemperature() - h) / h, 1f), alpha(f, "really_cold_overlay"), 1e-4);
            assertTrue(alpha(f, "really_cold_overlay") > 0.4f, f);
        } finally {
            // Restores position, hands, level 4 and the storm timer, then ticks 31 times before
            // the saved value is written back.
            run("tp 0.5 64 0.5 overworld", "hold", "hold offhand", "op 4", "/kaban storm timer reset", "tick 31");
            Console.player.method_32317(frozen);
        }
    }

    /** C2: storm particles round the radius in the overworld, none in the Nether or the End. */
    @Test
    void stormParticles() {
        try {
            run("tp 0.5 64 0.5 overworld");
            radius();
            // Inside the radius a frame shows 25 cloud particles and at x = 300 it shows 10
            // snowflakes. The Nether and the End show none.
            assertTrue(frame("tick").contains("particles 25 [minecraft:cloud]"));
            assertTrue(frame("tp 300 64 0", "tick").contains("particles 10 [minecraft:snowflake]"));
            assertTrue(frame("tp 0.5 64 0.5 the_nether", "tick").contains("particles 0 []"));
            assertTrue(frame("tp 0.5 64 0.5 the_end", "tick").contains("particles 0 []"));
        } finally {
            run("tp 0.5 64 0.5 overworld", "/kaban storm timer reset", "tick");
        }
    }

    /** C3: joining asks for the stage, and its first answer sets the stage's timing with no sound; disconnecting clears it. */
    @Test
    void diseaseFollowsConnection() {
        try {
            // Stage 6 makes the client lifeless within two ticks.
            run("tp 0.5 64 0.5 overworld", "/kaban disease set 6", "tick 2");
            assertTrue(ClientDiseaseManager.isLifeless());
            // Restarting clears the client's disease state at once. The packet log shows the join
            // request followed by an answer carrying stage 6.
            String s = run("packets on", "restart");
            assertFalse(ClientDiseaseManager.isLifeless());
            assertTrue(s.contains("[packet C2S] RequestDiseaseStagePayload[]") && s.contains("ResponseDiseaseStagePayload[stage=6]"), s);
            // That first answer makes the client lifeless again on the next tick without playing
            // disease.impact. Some sound follows within 600 ticks, and setting stage 0 plays
            // disease.impact and clears the state.
            s = run("packets off", "tick");
            assertTrue(ClientDiseaseManager.isLifeless());
            assertFalse(s.contains("disease.impact"), s);
            assertTrue(run("tick 600").contains("[sound]"));
            assertTrue(run("/kaban disease set 0", "tick").contains("[sound] kaban-central:disease.impact"));
            assertFalse(ClientDiseaseManager.isLifeless());
        } finally {
            run("packets off", "/kaban disease set 0", "tick", "tp 0.5 64 0.5 overworld");
        }
    }

    /** C4: at stage 6 a hallucination sound comes every 600 ticks. */
    @Test
    void hallucinationInterval() {
        try {
            // Resets to stage 0 and restarts first, so the later set to stage 6 arrives as a
            // change that plays disease.impact, unlike the first answer after joining.
            run("tp 0.5 64 0.5 overworld", "hold", "hold offhand", "/kaban disease set 0", "tick 2", "restart", "tick", "/kaban disease set 6");
            assertTrue(run("tick").contains("[sound] kaban-central:disease.impact"));
            // After the tick carrying disease.impact, 598 ticks are silent and the next one brings
            // a sound.
            String s = run("tick 598");
            assertFalse(s.contains("[sound]"), s);
            assertTrue(run("tick").contains("[sound]"));
        } finally {
            run("/kaban disease set 0", "tick 11", "restart", "tick", "tp 0.5 64 0.5 overworld");
        }
    }

    /** C5: the camera shake, the sky flash and the star count sent by the server show in the frames. */
    @Test
    void serverEffects() {
        run("tp 0.5 64 0.5 overworld", "tick");
        // The camera before the shake, put back by look in finally.
        float[] c0 = cam();
        try {
            // A 1.5 second grow shake lasts 30 ticks. Pitch moves after the first tick and still
            // moves between ticks 28 and 29; ten ticks later the camera is still.
            run("/kaban fx screenshake Player 2 1.5 grow", "tick");
            assertNotEquals(c0[0], cam()[0]);
            run("tick 27");
            float[] c28 = cam();
            run("tick");
            float[] c29 = cam();
            assertNotEquals(c28[0], c29[0]);
            run("tick 10");
            assertArrayEquals(c29, cam());

            // A red flash with 0.5 second phases. The sky is cancelled at once, full red holds
            // from tick 11 to tick 20, tick 25 is partway back, and by tick 30 the sky is drawn
            // with the vanilla colour.
            String f = frame("/kaban fx skyFlash 1 0 0 0.5 0.5 0.5", "tick");
            assertTrue(f.contains("sky cancelled") && f.contains("fog 0.55 0.54 0.72, clear 0.55 0.54 0.72"), f);
            f = frame("tick 10");
            assertTrue(f.contains("fog 1.00 0.00 0.00, clear 1.00 0.00 0.00"), f);
            assertTrue(frame("tick 9").contains("fog 1.00 0.00 0.00"));
            assertTrue(frame("tick 5").contains("fog 0.75 0.30 0.40, clear 0.75 0.30 0.40"));
            f = frame("tick 5");
            assertTrue(f.contains("sky drawn") && f.contains("fog 0.70 0.80 1.00, clear 0.70 0.80 1.00"), f);

            // The star count of the vanilla night sky, expected to be below 1500.
            int vanilla = stars(f);
            assertTrue(vanilla < 1500, f);
            // A non-smooth change to 100 over 1 second shows fewer than half the stars at once and
            // keeps the same count 19 ticks later. Because holdAfterEnd is false, the vanilla
            // count returns on the next tick.
            int fewer = stars(frame("/kaban stars amount 100 1 false false", "tick"));
            assertTrue(fewer < vanilla / 2, "" + fewer);
            assertEquals(fewer, stars(frame("tick 19")));
            assertEquals(vanilla, stars(frame("tick")));
        } finally {
            // A one-tick change back to 1500 followed by 40 ticks restores the star count.
            run("/kaban stars amount 1500 0.05 false false", "tick 40");
            look(c0);
        }
    }

    /** S7/C5: the shake payload carries seconds * 20 ticks and the rate; @a works; fades shrink; override rules. */
    @Test
    void screenShakeRules() {
        run("tp 0.5 64 0.5 overworld", "tick");
        float[] c0 = cam();
        try {
            // With packet logging on, 0.25 seconds gives duration 5 and rate 0, grow gives rate 1
            // and fade gives rate -1. The @a target reaches Player as well.
            String s = run("packets on", "/kaban fx screenshake Player 1 0.25", "/kaban fx screenshake Player 2 1.5 grow",
                    "/kaban fx screenshake @a 2 1.5 fade", "packets off");
            assertTrue(s.contains("ScreenShakePayload[intensity=1.0, duration=5, rate=0]"), s);
            assertTrue(s.contains("ScreenShakePayload[intensity=2.0, duration=30, rate=1]"), s);
            assertTrue(s.contains("ScreenShakePayload[intensity=2.0, duration=30, rate=-1]"), s);
            float[] prev = cam();
            double early = 0, late = 0;
            // Over the next 29 ticks, the largest per-tick camera jump in ticks 1 to 5 must exceed
            // 0.07, and the largest in ticks 25 to 29 must stay below it. This holds when the
            // shake still running is the fade sent last.
            for (int i = 1; i < 30; i++) {
                run("tick");
                float[] c = cam();
                double d = Math.max(Math.abs(c[0] - prev[0]), Math.abs(c[1] - prev[1]));
                if (i <= 5) early = Math.max(early, d);
                if (i >= 25) late = Math.max(late, d);
                prev = c;
            }
            assertTrue(early > 0.07 && late < 0.07, early + " " + late);
            run("tick 2");

            // Traced through getOffset: a grow shake at tick 0 has progress 0 and strength 0. One
            // update gives progress 0.1 and strength 2 × 0.1 = 0.2.
            ScreenShakeHandler.start(2, 10, 1, true);
            assertEquals(0, maxOff());
            ScreenShakeHandler.update();
            double m = maxOff();
            assertTrue(m > 0.1 && m <= 0.2, "" + m);
            // A start without override while a shake is active returns early, so the strength is
            // still 0.2 rather than 100.
            ScreenShakeHandler.start(100, 10, 0, false);
            m = maxOff();
            assertTrue(m > 0.1 && m <= 0.2, "" + m);
            // An override fade starts at strength 2. After 9 updates progress is 0.9 and strength
            // is 2 × (1 − 0.9) = 0.2.
            ScreenShakeHandler.start(2, 10, -1, true);
            assertTrue(maxOff() > 1.8);
            for (int i = 0; i < 9; i++) ScreenShakeHandler.update();
            m = maxOff();
            assertTrue(m > 0.1 && m <= 0.2, "" + m);
        } finally {
            // Runs the handler out, with at most 100 updates, so no shake carries into later
            // tests.
            for (int i = 0; i < 100 && ScreenShakeHandler.isActive(); i++) ScreenShakeHandler.update();
            look(c0);
        }
    }

    /** S8/C5: the flash colour over fade-in, hold and fade-out; onlyFadeTop keeps vanilla fog but hides the sky. */
    @Test
    void skyFlashRules() {
        // The base sky colour the flash is mixed with: pure blue.
        Vector3f sky = new Vector3f(0, 0, 1);
        try {
            // A red flash with 4 ticks in, 2 held and 4 out. Tick 1 is a quarter of the way in,
            // giving 0.25 red and 0.75 blue. Tick 4 is full red and still full at tick 6. Tick 8
            // is halfway out at 0.5 each, and after tick 10 the flash has ended.
            SkyFlashHandler.start(new Vector3f(1, 0, 0), 4, 2, 4, false);
            SkyFlashHandler.update();
            assertEquals("0.25 0.00 0.75", rgb(SkyFlashHandler.getColor(sky)));
            for (int i = 0; i < 3; i++) SkyFlashHandler.update();
            assertEquals("1.00 0.00 0.00", rgb(SkyFlashHandler.getColor(sky)));
            for (int i = 0; i < 2; i++) SkyFlashHandler.update();
            assertEquals("1.00 0.00 0.00", rgb(SkyFlashHandler.getColor(sky)));
            for (int i = 0; i < 2; i++) SkyFlashHandler.update();
            assertEquals("0.50 0.00 0.50", rgb(SkyFlashHandler.getColor(sky)));
            for (int i = 0; i < 2; i++) SkyFlashHandler.update();
            assertFalse(SkyFlashHandler.isActive());
            // With onlyFadeTop, 11 ticks into a flash with 10 tick phases the sky is cancelled
            // while fog and clear colours stay at vanilla 0.70 0.80 1.00. By tick 31 the sky is
            // drawn again.
            String f = frame("tp 0.5 64 0.5 overworld", "/kaban fx skyFlash 1 0 0 0.5 0.5 0.5 true", "tick 11");
            assertTrue(f.contains("sky cancelled") && f.contains("fog 0.70 0.80 1.00, clear 0.70 0.80 1.00"), f);
            assertTrue(frame("tick 20").contains("sky drawn"));
        } finally {
            for (int i = 0; i < 100 && SkyFlashHandler.isActive(); i++) SkyFlashHandler.update();
        }
    }

    /** S9/C5: the star count fades by smoothstep from the last count; holdAfterEnd keeps it, otherwise 1500 returns. */
    @Test
    void starRules() {
        int vanilla = stars(frame("tick"));
        try {
            // A one-tick change to 1500 makes 1500 the last count, which the next change starts
            // from.
            NightSkyHandler.start(1500, 1, false, false);
            NightSkyHandler.update();
            // A smooth fade to 100 over 40 ticks. At tick 10, t = 0.25 and smoothstep 3t² − 2t³ =
            // 0.15625, so 1500 − 1400 × 0.15625 = 1281.25, read as 1281. Without holdAfterEnd the
            // count is 1500 again after tick 41.
            NightSkyHandler.start(100, 40, true, false);
            for (int i = 0; i < 10; i++) NightSkyHandler.update();
            assertEquals(1281, NightSkyHandler.getStarAmount());
            for (int i = 0; i < 31; i++) NightSkyHandler.update();
            assertEquals(1500, NightSkyHandler.getStarAmount());
            // With holdAfterEnd the count stays at 100 past the end of the 4 tick change.
            NightSkyHandler.start(100, 4, false, true);
            for (int i = 0; i < 6; i++) NightSkyHandler.update();
            assertEquals(100, NightSkyHandler.getStarAmount());
            // This fade starts from the held 100, not from 1500. At tick 5 of 10 smoothstep is
            // 0.5, giving 100 + 500 × 0.5 = 350; after 11 ticks the count is back to 1500.
            NightSkyHandler.start(600, 10, true, false);
            for (int i = 0; i < 5; i++) NightSkyHandler.update();
            assertEquals(350, NightSkyHandler.getStarAmount());
            for (int i = 0; i < 6; i++) NightSkyHandler.update();
            assertEquals(1500, NightSkyHandler.getStarAmount());
        } finally {
            run("/kaban stars amount 1500 0.05 false false", "tick 3");
        }
        // After the reset the frame's star count must match the one read at the start.
        assertEquals(vanilla, stars(run("frame")));
    }
}
