// Stand-in for DataFixerUpper's RecordCodecBuilder: a small working replacement building a record MapCodec from getter-bound fields, written from its callers.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;

/** One field of a record O: how to read F out of O, and the MapCodec for F. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    public static final class Instance<O> {
        /**
         * Only the four-field form exists here, whereas DataFixerUpper's Instance offers group for
         * one to sixteen fields.
         */
        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }
    }

    public static final class P4<O, F1, F2, F3, F4> {
        private final RecordCodecBuilder<O, F1> f1;
        private final RecordCodecBuilder<O, F2> f2;
        private final RecordCodecBuilder<O, F3> f3;
        private final RecordCodecBuilder<O, F4> f4;

        P4(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            this.f1 = f1;
            this.f2 = f2;
            this.f3 = f3;
            this.f4 = f4;
        }

        /** Decodes the fields in order, stopping at the first error; exceptions from function propagate. */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> function) {
            MapCodec<O> record = new MapCodec<>() {
                public DataResult<O> decode(JsonOps ops, JsonObject input) {
                    // A failing field hides the errors of the fields after it, whereas
                    // DataFixerUpper's builder decodes every field and joins all their error
                    // messages.
                    return f1.codec.decode(ops, input).flatMap(a ->
                            f2.codec.decode(ops, input).flatMap(b ->
                            f3.codec.decode(ops, input).flatMap(c ->
                            f4.codec.decode(ops, input).map(d -> function.apply(a, b, c, d)))));
                }

                public DataResult<JsonObject> encode(O value, JsonOps ops, JsonObject prefix) {
                    return write(f1, value, ops, prefix)
                            .flatMap(json -> write(f2, value, ops, json))
                            .flatMap(json -> write(f3, value, ops, json))
                            .flatMap(json -> write(f4, value, ops, json));
                }
            };
            return new RecordCodecBuilder<>(Function.identity(), record);
        }
    }

    private static <O, F> DataResult<JsonObject> write(RecordCodecBuilder<O, F> field, O value, JsonOps ops, JsonObject prefix) {
        return field.codec.encode(field.getter.apply(value), ops, prefix);
    }
}
