/*
 * Declares calls that mark, query and unmark a block position in a given level as player-placed.
 */
package net.valrenex.floatingtreedecay.persistence;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ChunkLogPositionsAttachmentAccess {
    void markPlayerPlaced(Level level, BlockPos blockpos);
    boolean isPlayerPlaced(Level level, BlockPos blockpos);
    void unmarkPlayerPlaced(Level level, BlockPos log);
}
