// Stand-in for Minecraft's StatType.
package net.minecraft;

public record class_3448<T>(String name, class_2378<T> registry) {
    /** The value must be registered: its stat is named by its registry id. */
    public class_3445<T> method_14956(T value) {
        if (registry.getId(value) == null) throw new IllegalArgumentException("Unregistered " + name + " stat " + value);
        return new class_3445<>(name + ":" + registry.getId(value));
    }
}
