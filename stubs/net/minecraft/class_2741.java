// Stand-in for Minecraft's Properties.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2758 field_12538 = class_2758.method_11867("level", 0, 15);
}
