// Stand-in for DataFixerUpper's Codec: a small working replacement over gson JSON, written from its callers.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface Codec<A> {
    DataResult<A> parse(JsonOps ops, JsonElement input);

    DataResult<JsonElement> encodeStart(JsonOps ops, A value);

    Codec<Integer> INT = new Codec<>() {
        public DataResult<Integer> parse(JsonOps ops, JsonElement input) {
            if (input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber()) {
                return DataResult.success(input.getAsNumber().intValue());
            }
            return DataResult.error(() -> "Not a number: " + input);
        }

        public DataResult<JsonElement> encodeStart(JsonOps ops, Integer value) {
            return DataResult.success(new JsonPrimitive(value));
        }
    };

    Codec<Boolean> BOOL = new Codec<>() {
        public DataResult<Boolean> parse(JsonOps ops, JsonElement input) {
            if (input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isBoolean()) {
                return DataResult.success(input.getAsBoolean());
            }
            return DataResult.error(() -> "Not a boolean: " + input);
        }

        public DataResult<JsonElement> encodeStart(JsonOps ops, Boolean value) {
            return DataResult.success(new JsonPrimitive(value));
        }
    };

    Codec<String> STRING = new Codec<>() {
        public DataResult<String> parse(JsonOps ops, JsonElement input) {
            if (input != null && input.isJsonPrimitive() && input.getAsJsonPrimitive().isString()) {
                return DataResult.success(input.getAsString());
            }
            return DataResult.error(() -> "Not a string: " + input);
        }

        public DataResult<JsonElement> encodeStart(JsonOps ops, String value) {
            return DataResult.success(new JsonPrimitive(value));
        }
    };

    /** A JSON array of this codec's values; the first failing element fails the whole list. */
    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            public DataResult<List<A>> parse(JsonOps ops, JsonElement input) {
                if (input == null || !input.isJsonArray()) {
                    return DataResult.error(() -> "Not a list: " + input);
                }
                JsonArray array = input.getAsJsonArray();
                List<A> values = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    DataResult<A> one = element.parse(ops, array.get(i));
                    if (one.isError()) {
                        String message = "[" + i + "]: " + one.error().get();
                        return DataResult.error(() -> message);
                    }
                    values.add(one.getOrThrow());
                }
                return DataResult.success(Collections.unmodifiableList(values));
            }

            public DataResult<JsonElement> encodeStart(JsonOps ops, List<A> value) {
                JsonArray array = new JsonArray();
                for (A a : value) {
                    DataResult<JsonElement> one = element.encodeStart(ops, a);
                    if (one.isError()) {
                        String message = one.error().get();
                        return DataResult.error(() -> message);
                    }
                    array.add(one.getOrThrow());
                }
                return DataResult.success(array);
            }
        };
    }

    /** A required field: a missing key is an error "No key NAME in ...". */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            public DataResult<A> decode(JsonOps ops, JsonObject input) {
                if (!input.has(name)) {
                    return DataResult.error(() -> "No key " + name + " in " + input);
                }
                return prefixed(name, codec.parse(ops, input.get(name)));
            }

            public DataResult<JsonObject> encode(A value, JsonOps ops, JsonObject prefix) {
                return prefixed(name, codec.encodeStart(ops, value)).map(json -> {
                    prefix.add(name, json);
                    return prefix;
                });
            }
        };
    }

    /** An optional field: absent (or JSON null) gives the default; present but invalid is an error. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            public DataResult<A> decode(JsonOps ops, JsonObject input) {
                JsonElement element = input.get(name);
                if (element == null || element.isJsonNull()) {
                    return DataResult.success(defaultValue);
                }
                return prefixed(name, codec.parse(ops, element));
            }

            public DataResult<JsonObject> encode(A value, JsonOps ops, JsonObject prefix) {
                return prefixed(name, codec.encodeStart(ops, value)).map(json -> {
                    prefix.add(name, json);
                    return prefix;
                });
            }
        };
    }

    private static <T> DataResult<T> prefixed(String name, DataResult<T> result) {
        if (!result.isError()) {
            return result;
        }
        String message = name + ": " + result.error().get();
        return DataResult.error(() -> message);
    }
}
