package net.valrenex.floatingtreedecay;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.TickEvent;

import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;

public final class ExampleMod {
    public static final String MOD_ID = "floating_tree_decay";
    /**
     * The event handlers below read this, so it must be assigned before the first place or break
     * event fires.
     */
    public static ChunkLogPositionsAttachmentAccess ATTACHMENT_ACCESS;

    public static void init() {

            // listen to player placing logs, we need to mark them as spawned by the player
            // to not decay them
            BlockEvent.PLACE.register((level, blockPos, blockState, entity) -> {
                        if (blockState.m_204336_(BlockTags.f_13106_) && entity instanceof Player) {
                            // Marks are only recorded when m_5776_ is false for the level.
                            if (!level.m_5776_()) {
                                ATTACHMENT_ACCESS.markPlayerPlaced(level, blockPos);
                            }
                        }
                        return EventResult.pass();
                    }
            );

            // listen for block breaking and check if its a floating tree
            BlockEvent.BREAK.register((level, blockPos, blockState, player, xp) -> {
                        if (!level.m_5776_()) {
                            // first check if player placed the log
                            if (ATTACHMENT_ACCESS.isPlayerPlaced(level, blockPos )) {
                                // remove player placed tag and abort
                                ATTACHMENT_ACCESS.unmarkPlayerPlaced(level, blockPos);
                                return EventResult.pass();
                            }
                            // check if the block that was broken is a floating tree
                            BlockBreakLogic.onBlockBroken(level, blockPos, blockState);
                        }
                        return EventResult.pass();
                    }
            );

            // Every server tick advances each active decay once.
            TickEvent.SERVER_POST.register(server -> {
                DecayManager.tickAll();
            });
    }
}
