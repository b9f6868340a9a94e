// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> method_10541() { return values.keySet(); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }

    /**
     * Returns the value just stored, while the game's put returns the value it replaced, or null.
     */
    public class_2520 method_10566(String key, class_2520 value) {
        values.put(key, value);
        return value;
    }

    @Override
    public class_2487 copy() {
        class_2487 copy = new class_2487();
        values.forEach((k, v) -> copy.values.put(k, v instanceof class_2520 e ? e.copy() : v));
        return copy;
    }

    @Override
    public String toString() { return values.toString(); }
}
