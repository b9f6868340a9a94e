// Stand-in for Minecraft's Registry (and its defaulted form): ids to entries, with tags; an id registers once.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import java.util.*;

public class class_2378<T> implements Iterable<T> {
    static final Map<class_5321<?>, class_2378<?>> ROOT = new HashMap<>();
    private final class_5321<class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final Map<class_2960, Set<T>> tags = new HashMap<>();

    public class_2378(String name, String defaultId) {
        key = class_5321.ofRegistry(name);
        this.defaultId = defaultId == null ? null : class_2960.method_12829(defaultId);
        ROOT.put(key, this);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Registries never freeze here, so entries can be added at any time, unlike the real ones
        // after startup.
        if (registry.entries.containsKey(id) || registry.ids.containsKey(entry)) {
            throw new IllegalStateException("Duplicate registration in " + registry.key.value() + ": " + id);
        }
        registry.entries.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public static <T> T method_10226(class_2378<? super T> registry, String id, T entry) {
        return method_10230(registry, class_2960.method_12829(id), entry);
    }

    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> byKey(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) ROOT.get(key);
    }

    public T method_10223(class_2960 id) {
        T entry = id == null ? null : entries.get(id);
        return entry == null && defaultId != null ? entries.get(defaultId) : entry;
    }

    /**
     * An unknown entry gives null even when a default id is set, where a real defaulted registry
     * returns its default id.
     */
    public class_2960 getId(T entry) { return ids.get(entry); }
    public boolean containsId(class_2960 id) { return entries.containsKey(id); }
    public class_5321<class_2378<T>> method_30517() { return key; }

    public class_6880<T> entryOf(T entry) {
        return new class_6880<>(new class_5321<>(key.value(), getId(entry)), entry);
    }

    public void setTags(Map<class_2960, Set<T>> loaded) {
        tags.clear();
        tags.putAll(loaded);
    }

    public boolean isIn(T entry, class_6862<T> tag) { return tags.getOrDefault(tag.id(), Set.of()).contains(entry); }

    @Override
    public Iterator<T> iterator() { return entries.values().iterator(); }

    /** Entries by id string; an unknown id is an error. */
    public Codec<T> method_39673() {
        return new Codec<>() {
            public DataResult<T> parse(JsonOps ops, JsonElement input) {
                class_2960 id = input.isJsonPrimitive() ? class_2960.method_12829(input.getAsString()) : null;
                return id != null && entries.containsKey(id) ? DataResult.success(entries.get(id))
                        : DataResult.error(() -> "Unknown registry key in " + key.value() + ": " + input);
            }

            public DataResult<JsonElement> encodeStart(JsonOps ops, T value) {
                return DataResult.success(new JsonPrimitive(getId(value).toString()));
            }
        };
    }
}
