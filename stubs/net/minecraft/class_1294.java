// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
    /**
     * The effect here is an empty object, while the game's slowness has a category, a colour and a
     * movement speed modifier.
     */
    public static final class_6880<class_1291> field_5909 = class_7923.STATUS_EFFECT.entryOf(class_2378.method_10226(class_7923.STATUS_EFFECT, "minecraft:slowness", new class_1291()));
}
