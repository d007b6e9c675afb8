// Stand-in for the game's NBT ops: int lists as int-array tags.
package net.minecraft.nbt;

import java.util.stream.IntStream;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps f_128958_ = new NbtOps();

    public Tag createIntList(IntStream input) {
        return new IntArrayTag(input.toArray());
    }

    public DataResult<IntStream> getIntStream(Tag input) {
        // Only int-array tags read here; the game also reads numeric lists.
        return input instanceof IntArrayTag array ? DataResult.success(IntStream.of(array.data())) : DataResult.error();
    }
}
