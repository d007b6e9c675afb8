// Stand-in for the game's Block: a broken block's drops fall in the level, where they are counted.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        if (!level.m_5776_() && !state.m_60795_()) level.drops++;
    }
}
