/*
 * Times a sky color flash in three phases, fade-in, hold and fade-out, each lasting a number of
 * update calls. start sets the phases and rewinds the counter, and update advances it until their
 * sum is reached. getColor blends the caller's sky color with the flash color for the current
 * tick.
 */
package ru.alvevio.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

import org.joml.Vector3f;

import ru.alvevio.AlveVio;

@Environment(EnvType.CLIENT)
public class SkyFlashHandler {
    private static Vector3f color = new Vector3f(1.0f);
    private static int fadeIn = 0;
    private static int hold = 0;
    private static int fadeOut = 0;

    private static int curTick = 0;
    private static boolean sequenceCompleted = true;
    public static boolean onlyFadeTop = false;

    public static void start(Vector3f newColor, int newFadeIn, int newHold, int newFadeOut, boolean newOnlyFadeTop) {
        // The vector passed in is stored as is, and the hold phase of getColor returns this same
        // instance.
        color = newColor;
        fadeIn = newFadeIn;
        hold = newHold;
        fadeOut = newFadeOut;
        onlyFadeTop = newOnlyFadeTop;

        sequenceCompleted = false;
        curTick = 0;
        AlveVio.LOGGER.info("Started sky flash with color [R:{},G:{},B:{}] (fadeIn:{}, fadeOut:{}) for {} ticks",
                color.x, color.y, color.z, fadeIn, fadeOut, fadeIn + hold + fadeOut);
    }

    public static void update() {
        if(sequenceCompleted) return;
        curTick++;
        // Completion is checked after the increment, so a sequence with all three phases at 0 ends
        // on the first update.
        sequenceCompleted = curTick >= fadeIn + hold + fadeOut;
    }

    public static boolean isActive() {
        return !sequenceCompleted;
    }

    public static Vector3f getColor(Vector3f skyColor) {
        Vector3f fadeColor = new Vector3f(skyColor);
        // Fade-in only runs when curTick < fadeIn, so fadeIn is at least 1 here and the division
        // is defined.
        if (curTick < fadeIn) { //Fade In progress
            float progress = (float) curTick / fadeIn;
            fadeColor = new Vector3f(
                    class_3532.method_16439(progress, fadeColor.x, color.x),
                    class_3532.method_16439(progress, fadeColor.y, color.y),
                    class_3532.method_16439(progress, fadeColor.z, color.z));
        } else if (curTick < fadeIn+hold) { //Hold
            fadeColor = color;
        } else { //Fade Out progress
            // Example: fadeIn 10, hold 20 and fadeOut 10 at curTick 35 give progress 0.5, halfway
            // from the flash color back to the sky color.
            float progress = (float) (curTick-fadeIn-hold) / fadeOut;
            fadeColor = new Vector3f(
                    class_3532.method_16439(progress, color.x, fadeColor.x),
                    class_3532.method_16439(progress, color.y, fadeColor.y),
                    class_3532.method_16439(progress, color.z, fadeColor.z));
        }
        return fadeColor;
    }
}
