package net.valrenex.floatingtreedecay;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class FloatingTree {

    Level level;
    BlockPos treePos;
    BlockState state;
    Set<BlockPos> logPositions = new HashSet<>();
    /**
     * A random start of 0 to 19 staggers the first decay of different trees whenever decaySpeed is
     * larger than the offset.
     */
    private final int tickOffset = new Random().nextInt(20);
    private int tickCount = tickOffset;


    public FloatingTree(Level level, BlockPos treePos, BlockState state) {
        this.level = level;
        this.treePos = treePos;
        this.state = state;
    }

    /**
     * Starts decay if it's a floating tree by adding itself to the DecayManager
     */
    public void startDecay() {
        if (isFloatingTree()) {
            DecayManager.add(this);
        }
    }

    /**
     * Checks if the tree is a floating tree, collecting the connected log positions into the logPositions set.
     *
     * @return true if the tree is a floating tree, false if a non-log block is attached to it
     */
    private boolean isFloatingTree() {
        final Queue<BlockPos> queue = new ArrayDeque<>();

        //add complete log tree into logPositions set
        logPositions.add(treePos); //+ (0,0,0)
        // The search starts only from the block directly above the broken log. If that block is
        // not a log, the first poll returns false and nothing decays.
        queue.add(treePos.m_7494_()); //+ (0,1,0))

        int checked = 0; //checked log pos counter

        // A tree with more than maxTreeSize logs beside the broken one is not reported as floating.
        while (!queue.isEmpty()) {
            BlockPos currentPos = queue.poll();

            // Skips positions already visited, including the broken log itself.
            if (!logPositions.add(currentPos)) continue; // +(x,y,z)

            if (++checked > DecayConfig.CONFIG.maxTreeSize.get()) return false;

            BlockState currentState = level.m_8055_(currentPos);
            // Any queued block that is not a log counts as support, so the whole tree is kept.
            if (!currentState.m_204336_(BlockTags.f_13106_)) return false;

            // queue every surrounding block that is not air, leaves or replaceable so its surroundings get checked later too
            // +(x,y,z) => +(x-1,y-1,z-1) -> +(x+1,y+1,z+1)
            for (BlockPos offset : BlockPos.m_121976_(-1, -1, -1, 1, 1, 1)) {
                BlockPos next = currentPos.m_121955_(offset);
                BlockState nextState = level.m_8055_(next);

                if (!logPositions.contains(next) && !nextState.m_60795_() && !nextState.m_204336_(BlockTags.f_13035_) && !nextState.m_247087_()) {
                    queue.add(next);
                }
            }
        }

        //removes own block position because it should decay in update
        logPositions.remove(treePos);
        // At this point logPositions holds only logs, because any visited non-log would already
        // have returned false.
        return true;
    }

    /**
     * Ticks the decay process.
     *
     * @return false at last tick, true otherwise
     */
    public boolean tick() {
        if (logPositions.isEmpty()) {
            return false;
        }

        // Example: with decaySpeed 20, one log is removed every 21 ticks once the first decay has
        // happened.
        if (tickCount < DecayConfig.CONFIG.decaySpeed.get()) {
            tickCount++;
            return true;
        }
        tickCount = 0;

        List<BlockPos> list = new ArrayList<>(logPositions);
        Random random = new Random();
        BlockPos targetPos = list.get(random.nextInt(list.size()));

        // When m_46749_ is false for the chosen position, the whole decay ends and the remaining
        // logs stay in place.
        if (!level.m_46749_(targetPos)) {
            return false;
        }

        //either emit particles or let it drop and destroy
        if (DecayConfig.CONFIG.enableParticles.get()) {
            level.m_46961_(targetPos, true);
        } else {
            BlockState targetState = level.m_8055_(targetPos);
            Block.m_49950_(targetState, level, targetPos);
            level.m_7471_(targetPos, false);
        }

        logPositions.remove(targetPos);

        if (logPositions.isEmpty())
            return false;

        return true;
    }


}
