// Stand-in for DataFixerUpper's Codec: a small working replacement over gson JSON, written from its callers.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public interface Codec<A> {
    DataResult<A> parse(JsonOps ops, JsonElement input);

    DataResult<JsonElement> encodeStart(JsonOps ops, A value);

    Codec<Integer> INT = primitive("a number", JsonPrimitive::isNumber, p -> p.getAsNumber().intValue(), JsonPrimitive::new);
    Codec<Boolean> BOOL = primitive("a boolean", JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean, JsonPrimitive::new);

    private static <T> Codec<T> primitive(String kind, Predicate<JsonPrimitive> is, Function<JsonPrimitive, T> get, Function<T, JsonPrimitive> put) {
        return new Codec<>() {
            public DataResult<T> parse(JsonOps ops, JsonElement input) {
                if (input != null && input.isJsonPrimitive() && is.test(input.getAsJsonPrimitive())) {
                    return DataResult.success(get.apply(input.getAsJsonPrimitive()));
                }
                return DataResult.error(() -> "Not " + kind + ": " + input);
            }

            public DataResult<JsonElement> encodeStart(JsonOps ops, T value) {
                return DataResult.success(put.apply(value));
            }
        };
    }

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
                // The loop stops at the first bad element and keeps none of the decoded ones,
                // whereas DataFixerUpper's list codec goes on and returns the good elements as a
                // partial result alongside the error.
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

    /**
     * Errors here start with the field name, as in "count: Not a number: x", whereas
     * DataFixerUpper's field codecs pass the element's error on without naming the field.
     */
    private static <T> DataResult<T> prefixed(String name, DataResult<T> result) {
        if (!result.isError()) {
            return result;
        }
        String message = name + ": " + result.error().get();
        return DataResult.error(() -> message);
    }
}
