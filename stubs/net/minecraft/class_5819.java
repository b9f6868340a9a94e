// Stand-in for Minecraft's Random.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random;

    private class_5819(long seed) { random = new java.util.Random(seed); }

    public static class_5819 method_43049(long seed) { return new class_5819(seed); }
    public float method_43057() { return random.nextFloat(); }
    public double method_43058() { return random.nextDouble(); }
}
