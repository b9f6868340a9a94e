// Stand-in for Minecraft's Items: the vanilla items that src/ names or looks up.
package net.minecraft;

public class class_1802 {
    static final class_1792 AIR = register("air");
    public static final class_1792 field_8428 = register("bowl");
    public static final class_1792 field_8469 = register("glass_bottle");
    /**
     * Made with default settings, so this bucket stacks to 64, while the real empty bucket stacks
     * to 16.
     */
    public static final class_1792 field_8550 = register("bucket");
    public static final class_1792 field_8557 = register("clock");
    public static final class_1792 field_8574 = register("potion");
    public static final class_1792 field_8705 = register("water_bucket");
    public static final class_1792 field_8766 = register("suspicious_stew");

    static {
        register("lava_bucket");
    }

    private static class_1792 register(String id) {
        return class_2378.method_10226(class_7923.field_41178, "minecraft:" + id, new class_1792(new class_1792.class_1793()));
    }
}
