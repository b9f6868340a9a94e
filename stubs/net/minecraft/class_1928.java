// Stand-in for Minecraft's GameRules: each world's own rule values, made from the registered rule types.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_1928 {
    static final Map<class_4313<?>, class_4314<?>> TYPES = new LinkedHashMap<>();
    private final Map<class_4313<?>, class_4315> rules = new HashMap<>();

    public static <T extends class_4315> class_4313<T> register(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        if (isRegistered(name)) throw new IllegalStateException("Duplicate game rule registration for " + name);
        TYPES.put(key, type);
        return key;
    }

    public static boolean isRegistered(String name) {
        return TYPES.keySet().stream().anyMatch(k -> k.name().equals(name));
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315> T method_20746(class_4313<T> key) {
        // Each rule is made lazily on first lookup, while the real class builds every registered
        // rule when it is constructed.
        return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory().get());
    }

    public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).value; }
    public int method_8356(class_4313<class_4312> key) { return method_20746(key).value; }

    public abstract static class class_4315 {
    }

    public static class class_4312 extends class_4315 {
        private int value;

        public class_4312(int value) { this.value = value; }
        public int method_20763() { return value; }
        /**
         * The server argument is ignored and no change callback runs, unlike the real setter.
         */
        public void method_35236(int value, MinecraftServer server) { this.value = value; }
    }

    public static class class_4310 extends class_4315 {
        private boolean value;

        public class_4310(boolean value) { this.value = value; }
        public void method_20758(boolean value, MinecraftServer server) { this.value = value; }
    }

    public record class_4313<T extends class_4315>(String name, class_5198 category) {
    }

    public record class_4314<T extends class_4315>(Supplier<T> factory) {
    }

    public enum class_5198 {
        field_24094
    }
}
