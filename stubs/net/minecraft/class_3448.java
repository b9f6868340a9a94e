// Stand-in for Minecraft's StatType.
package net.minecraft;

public record class_3448<T>(String name, class_2378<T> registry) {
    public class_3445<T> method_14956(T value) { return new class_3445<>(name + ":" + registry.getId(value)); }
}
