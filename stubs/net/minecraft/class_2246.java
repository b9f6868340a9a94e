// Stand-in for Minecraft's Blocks: the vanilla blocks that src/ names, with their items.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", false);
    public static final class_2248 field_10523 = register("redstone_torch", true);
    public static final class_2248 field_16541 = register("lantern", true);
    public static final class_2248 field_17350 = register("campfire", true);
    public static final class_2248 field_22110 = register("soul_lantern", true);
    public static final class_2248 field_23860 = register("soul_campfire", true);

    private static class_2248 register(String id, boolean withItem) {
        // Every block is a plain class_2248 with default settings, so the real blocks' own classes
        // and settings are not kept.
        class_2248 block = class_2378.method_10226(class_7923.field_41175, "minecraft:" + id, new class_2248(class_4970.class_2251.method_9637()));
        if (withItem) class_2378.method_10226(class_7923.field_41178, "minecraft:" + id, new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    public static Boolean method_26114(class_2680 state, class_1922 world, class_2338 pos, class_1299<?> type) { return false; }
}
