// Stand-in for Mojang's serialization result: a value, or none on error.
package com.mojang.serialization;

import java.util.Optional;

public record DataResult<R>(Optional<R> result) {
    public static <R> DataResult<R> success(R result) {
        return new DataResult<>(Optional.of(result));
    }

    public static <R> DataResult<R> error() {
        return new DataResult<>(Optional.empty());
    }
}
