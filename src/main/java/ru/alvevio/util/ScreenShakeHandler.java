package ru.alvevio.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-only camera shake; start begins one and update advances it once per client tick.
 */
@Environment(EnvType.CLIENT)
public class ScreenShakeHandler {
    private static double intensity = 0d;
    private static int duration = 0; // Duration of the shake in ticks
    private static int curTick = 0;
    private static int rate = 0;

    /**
     * A rate of 1 grows to the full intensity, -1 fades from it and 0 holds it. override: whether
     * this shake replaces one that is still running.
     */
    public static void start(double newIntensity, int newDuration, int newRate, boolean override) {
        if (!override && isActive()) return;
        intensity = newIntensity;
        duration = newDuration;
        rate = newRate;
        curTick = 0;
    }

    public static boolean isActive() { return curTick < duration; }

    public static void update() {
        if (isActive()) curTick++;
    }

    /**
     * A random offset in either direction, up to the current strength.
     */
    public static double getOffset() {
        double progress = (double) curTick / duration;
        double strength = rate > 0 ? intensity * progress : rate < 0 ? intensity * (1d - progress) : intensity;
        return (Math.random() * 2d - 1d) * strength;
    }
}
