// Stand-in for Mojang's serialization ops: the int-list part.
package com.mojang.serialization;

import java.util.stream.IntStream;

public interface DynamicOps<T> {
    T createIntList(IntStream input);

    DataResult<IntStream> getIntStream(T input);
}
