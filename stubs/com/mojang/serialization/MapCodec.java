// Stand-in for DataFixerUpper's MapCodec: a small working replacement reading and writing fields of a gson JsonObject, written from its callers.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonOps ops, JsonObject input);

    /** Adds this codec's fields to prefix and returns it. */
    public abstract DataResult<JsonObject> encode(A value, JsonOps ops, JsonObject prefix);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }
}
