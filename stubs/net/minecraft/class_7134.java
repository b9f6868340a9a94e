// Stand-in for Minecraft's DimensionTypes: the keys, and the three vanilla types they name.
package net.minecraft;

import java.util.Map;

public class class_7134 {
    public static final class_5321<class_2874> field_37666 = key("overworld");
    public static final class_5321<class_2874> field_37667 = key("the_nether");
    public static final class_5321<class_2874> field_37668 = key("the_end");
    /**
     * The game also has overworld_caves, which entry here maps to a null value.
     */
    private static final Map<class_5321<class_2874>, class_2874> TYPES = Map.of(
            field_37666, new class_2874(false, 320), field_37667, new class_2874(true, 256), field_37668, new class_2874(false, 256));

    private static class_5321<class_2874> key(String name) {
        return class_5321.method_29179(class_7924.DIMENSION_TYPE, class_2960.method_60655("minecraft", name));
    }

    public static class_6880<class_2874> entry(String name) {
        class_5321<class_2874> key = key(name);
        return new class_6880<>(key, TYPES.get(key));
    }
}
