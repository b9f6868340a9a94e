// Stand-in for Minecraft's PersistentStateManager: states by name, loaded from and saved to the world's saved data.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    static final class_7225.class_7874 LOOKUP = new class_7225.class_7874() {};
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved;

    public class_26(Map<String, class_2487> saved) { this.saved = saved; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, k -> saved.containsKey(k)
                ? type.deserializer().apply(saved.get(k).copy(), LOOKUP) : type.constructor().get());
    }

    public void save() {
        loaded.forEach((id, state) -> {
            if (state.isDirty()) {
                // The written compound stays in the in-memory map rather than going to a file as
                // in the real manager.
                saved.put(id, state.method_75(new class_2487(), LOOKUP));
                state.setDirty(false);
            }
        });
    }
}
