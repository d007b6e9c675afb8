/*
 * Holds the trees that are currently decaying in one static list, which the break handler and the
 * server tick both use.
 */
package net.valrenex.floatingtreedecay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.core.BlockPos;

public class DecayManager {
    private static final List<FloatingTree> activeDecays = new ArrayList<>();

    public static void add(FloatingTree tree) {
        activeDecays.add(tree);
    }

    public static void tickAll() {
        //tick all FloatingTrees and remove the ones that are done
        activeDecays.removeIf(tree -> !tree.tick());
    }

    /**
     * Removes pos from the pending logs of every active tree and returns true if any tree held it,
     * so the caller skips starting a new scan.
     */
    public static boolean removeBrokenPos(BlockPos pos) {
        final AtomicBoolean removed = new AtomicBoolean(false);
        activeDecays.forEach(tree -> {
            if (tree.logPositions.remove(pos)) {
                removed.set(true);
            }
        });
        if (removed.get()) return true;
        return false;
    }
}
