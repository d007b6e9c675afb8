package net.valrenex.floatingtreedecay;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockBreakLogic {

    /**
     * Called when a block is broken.
     * If the block is a log, we check if it is a floating tree (no trunk attached to the ground) and if so, add it to the decay manager.
     */
    public static void onBlockBroken(Level level, BlockPos pos, BlockState state) {
            //only log blocks
            if (!state.m_204336_(BlockTags.f_13106_)) {
                // Non-log blocks never start a decay and never affect one already running.
                return;
            }

            onLogBroken(level, pos, state);
    }

    private static void onLogBroken(Level level, BlockPos pos, BlockState state) {
            //remove this log from any active decays
            if (DecayManager.removeBrokenPos(pos)) {
                return;
            }
            //check if the log tree is floating, if it is, add it to the decay manager
            FloatingTree floatingTree = new FloatingTree(level, pos, state);
            floatingTree.startDecay();
    }
}
