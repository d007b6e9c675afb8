// Stand-in for the game's Level: a map of blocks, chunks made on first use, saved when they unload.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;

public class Level {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, LevelChunk> chunks = new HashMap<>();
    private final Map<BlockPos, CompoundTag> unloaded = new HashMap<>();
    /** Items dropped and particle-and-sound effects played so far. */
    public int drops, effects;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    private static BlockPos chunkOf(BlockPos pos) {
        return new BlockPos(pos.x() >> 4, 0, pos.z() >> 4);
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public Map<BlockPos, BlockState> blocks() {
        return blocks;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, BlockState.AIR);
    }

    public void setBlock(BlockPos pos, BlockState state) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    /**
     * Always returns true, while the game's returns false when the block did not change.
     */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        setBlock(pos, BlockState.AIR);
        return true;
    }

    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState state = m_8055_(pos);
        if (state.m_60795_()) return false;
        effects++;
        if (drop) Block.m_49950_(state, this, pos);
        return m_7471_(pos, false);
    }

    /**
     * Any chunk not explicitly unloaded counts as loaded here, even one never made, unlike in the
     * game.
     */
    public boolean m_46749_(BlockPos pos) {
        return !unloaded.containsKey(chunkOf(pos));
    }

    public LevelChunk m_46745_(BlockPos pos) {
        return chunks.computeIfAbsent(chunkOf(pos), key -> new LevelChunk(unloaded.remove(key)));
    }

    public void unload(BlockPos pos) {
        BlockPos key = chunkOf(pos);
        LevelChunk chunk = chunks.remove(key);
        unloaded.put(key, chunk == null ? new CompoundTag() : chunk.save());
    }
}
