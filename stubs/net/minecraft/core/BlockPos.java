// Stand-in for the game's block position: equal by coordinates, saved as an int array.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public record BlockPos(int x, int y, int z) {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    public static final Codec<BlockPos> f_121852_ = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, BlockPos pos) {
            return DataResult.success(ops.createIntList(IntStream.of(pos.x, pos.y, pos.z)));
        }

        public <T> DataResult<BlockPos> parse(DynamicOps<T> ops, T input) {
            return ops.getIntStream(input).result().map(IntStream::toArray).filter(a -> a.length == 3)
                    .map(a -> DataResult.success(new BlockPos(a[0], a[1], a[2]))).orElse(DataResult.error());
        }
    };

    public BlockPos m_7494_() {
        return new BlockPos(x, y + 1, z);
    }

    public BlockPos m_121955_(BlockPos offset) {
        return new BlockPos(x + offset.x, y + offset.y, z + offset.z);
    }

    /**
     * Each position in the list is a new object; the game's version yields one mutable position
     * that it reuses across the iteration.
     */
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        List<BlockPos> all = new ArrayList<>();
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) all.add(new BlockPos(x, y, z));
        return all;
    }
}
