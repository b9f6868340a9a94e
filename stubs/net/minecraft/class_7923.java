// Stand-in for Minecraft's Registries: the registries that src/ and the stand-in game use.
package net.minecraft;

/**
 * Holds only nine registries, far fewer than Minecraft's Registries class provides.
 */
public class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>("sound_event", null);
    public static final class_2378<class_3611> field_41173 = new class_2378<>("fluid", "minecraft:empty");
    public static final class_2378<class_2248> field_41175 = new class_2378<>("block", "minecraft:air");
    public static final class_2378<class_1792> field_41178 = new class_2378<>("item", "minecraft:air");
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>("block_entity_type", null);
    public static final class_2378<class_2960> field_41183 = new class_2378<>("custom_stat", null);
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>("recipe_type", null);
    public static final class_2378<class_1865<?>> RECIPE_SERIALIZER = new class_2378<>("recipe_serializer", null);
    public static final class_2378<class_1291> STATUS_EFFECT = new class_2378<>("mob_effect", null);
}
