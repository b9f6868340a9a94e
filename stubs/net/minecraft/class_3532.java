// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public class class_3532 {
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    public static int method_48781(float delta, int start, int end) { return start + (int) Math.floor(delta * (end - start)); }
    /** The squared length, as the star builder compares it. */
    public static float method_60677(float x, float y, float z) { return x * x + y * y + z * z; }
}
