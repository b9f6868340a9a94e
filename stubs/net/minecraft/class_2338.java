// Stand-in for Minecraft's BlockPos (with Vec3i's getters).
package net.minecraft;

public record class_2338(int x, int y, int z) {
    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }
    public class_2338 method_10084() { return new class_2338(x, y + 1, z); }
    public class_2338 method_10074() { return new class_2338(x, y - 1, z); }
    public class_243 method_46558() { return new class_243(x + 0.5, y + 0.5, z + 0.5); }

    public static class_2338 ofFloored(class_243 v) {
        return new class_2338((int) Math.floor(v.field_1352), (int) Math.floor(v.field_1351), (int) Math.floor(v.field_1350));
    }

    /**
     * Prints "x y z", while the game's form names each axis, as BlockPos{x=1, y=2, z=3}.
     */
    @Override
    public String toString() { return x + " " + y + " " + z; }
}
