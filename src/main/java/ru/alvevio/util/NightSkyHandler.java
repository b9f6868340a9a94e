/*
 * Drives a client-side star count that either jumps or eases toward a target over a set number of
 * update calls. When a sequence ends it either holds the result or falls back to the vanilla count
 * of 1500. start arms a sequence, update advances it once per call and getStarAmount reads the
 * current value. hasChanged lets a caller act only when the count has moved since its last check.
 */
package ru.alvevio.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

import ru.alvevio.AlveVio;

@Environment(EnvType.CLIENT)
public class NightSkyHandler {
    private static final int VANILLA_STAR_AMOUNT = 1500;
    private static int targetStarAmount = 0;
    private static int starAmount = VANILLA_STAR_AMOUNT;
    /**
     * Starting point of the smooth fade; while idle and holding, update copies the current count
     * here, so a new sequence eases from where the last one stopped.
     */
    private static int lastStarAmount = VANILLA_STAR_AMOUNT;
    private static boolean smooth = false;
    private static int duration = 0; // Duration of the sequence in ticks
    private static int curTick = 0;
    private static int starsLastRequest = VANILLA_STAR_AMOUNT;
    private static boolean holdAfterEnd = true;

    public static int getStarAmount() {
        return starAmount;
    }
    public static boolean isActive() { return curTick < duration; }

    public static void start(int newTargetStarAmount, int newDuration, boolean newSmooth, boolean newHoldAfterEnd) {
        targetStarAmount = newTargetStarAmount;
        duration = newDuration;
        smooth = newSmooth;
        curTick = 0;
        // Zeroing this makes the next hasChanged call report true unless the count is already 0.
        starsLastRequest = 0;

        // Reads the previous sequence's hold flag: if that sequence did not hold, the new fade
        // restarts from 1500.
        if(!holdAfterEnd) {
            starAmount = VANILLA_STAR_AMOUNT;
            lastStarAmount = VANILLA_STAR_AMOUNT;
        }
        holdAfterEnd = newHoldAfterEnd; // change after setting them, otherwise lastStarAmount doesn't transfer properly

        AlveVio.LOGGER.info("Started star sequence with target amount of {} (smooth: {}) for {} ticks",
                targetStarAmount, smooth, duration);
    }

    public static void update() {
        if (!isActive()) {
            if(!holdAfterEnd) starAmount = VANILLA_STAR_AMOUNT;
            else lastStarAmount = starAmount;
            return;
        }
        curTick++;
        if(smooth) {
            // Example: duration 20 and curTick 10 give 0.5, which smoothstep keeps at 0.5, so the
            // count sits halfway; duration is above 0 here because isActive requires curTick <
            // duration.
            float progress = Math.min(1.0f, (float) curTick / duration);
            // Eased Smoothstep
            progress = progress*progress*(3.0f-2.0f*progress);
            // Linear interpolation between the star amount at the beginning and the target
            starAmount = class_3532.method_48781(progress, lastStarAmount, targetStarAmount);
        } else { // no fading
            starAmount = targetStarAmount;
        }
    }
    //Reports whether the star count changed since the last call
    public static boolean hasChanged() {
        boolean hasChanged = starsLastRequest != starAmount;
        starsLastRequest = starAmount;
        return hasChanged;
    }
}
