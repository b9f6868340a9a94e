// Stand-in for Minecraft's ItemGroups: the keys of the tabs that src/ changes.
package net.minecraft;

/**
 * Declares only five tab keys, where Minecraft's ItemGroups declares one for every vanilla tab.
 */
public class class_7706 {
    public static final class_5321<class_1761> field_40195 = key("building_blocks");
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_40198 = key("redstone_blocks");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");
    public static final class_5321<class_1761> field_41061 = key("food_and_drinks");

    private static class_5321<class_1761> key(String id) {
        return class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60655("minecraft", id));
    }
}
