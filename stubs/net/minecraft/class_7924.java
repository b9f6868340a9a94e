// Stand-in for Minecraft's RegistryKeys.
package net.minecraft;

/**
 * Only four registry keys here, where Minecraft declares many more.
 */
public class class_7924 {
    public static final class_5321<class_2378<class_1937>> field_41223 = class_5321.ofRegistry("dimension");
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_2874>> DIMENSION_TYPE = class_5321.ofRegistry("dimension_type");
    public static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry("item_group");
}
