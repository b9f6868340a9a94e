// Stand-in for Minecraft's Fluid.
package net.minecraft;

public class class_3611 {
    public static final class_3611 EMPTY = class_2378.method_10226(class_7923.field_41173, "minecraft:empty", new class_3611());
    /**
     * No flowing water or lava, unlike the game.
     */
    public static final class_3611 WATER = class_2378.method_10226(class_7923.field_41173, "minecraft:water", new class_3611());
    public static final class_3611 LAVA = class_2378.method_10226(class_7923.field_41173, "minecraft:lava", new class_3611());

    @Override
    public String toString() { return String.valueOf(class_7923.field_41173.getId(this)); }
}
