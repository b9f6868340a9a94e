// Stand-in for Minecraft's ItemScatterer: the stacks drop into the world.
package net.minecraft;

public class class_1264 {
    public static void method_5451(class_1937 world, class_2338 pos, class_1277 inventory) {
        inventory.stacks().stream().filter(s -> !s.isEmpty()).forEach(s -> world.drop(pos, s));
    }
}
