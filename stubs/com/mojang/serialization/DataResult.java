// Stand-in for DataFixerUpper's DataResult: a small working replacement (a value or an error message), written from its callers.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * This holds no partial result, so an error carries only its message, unlike DataFixerUpper's
 * DataResult, which can keep a partial value beside the error.
 */
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message == null ? () -> "Unknown error" : message);
    }

    public boolean isError() {
        return message != null;
    }

    public Optional<String> error() {
        return isError() ? Optional.of(String.valueOf(message.get())) : Optional.empty();
    }

    public R getOrThrow() {
        if (isError()) {
            throw new IllegalStateException(error().get());
        }
        return value;
    }

    public <U> DataResult<U> map(Function<R, U> function) {
        return isError() ? new DataResult<>(null, message) : success(function.apply(value));
    }

    public <U> DataResult<U> flatMap(Function<R, DataResult<U>> function) {
        return isError() ? new DataResult<>(null, message) : function.apply(value);
    }
}
