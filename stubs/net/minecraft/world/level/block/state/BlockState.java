// Stand-in for the game's block states: a handful of blocks with their tag, air and replaceable flags.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public enum BlockState {
    AIR(null, true), LOG(BlockTags.f_13106_, false), LEAVES(BlockTags.f_13035_, false), DIRT(null, false), GRASS(null, true);

    private final TagKey<Block> tag;
    private final boolean replaceable;

    BlockState(TagKey<Block> tag, boolean replaceable) {
        this.tag = tag;
        this.replaceable = replaceable;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return tag.equals(this.tag);
    }

    public boolean m_60795_() {
        return this == AIR;
    }

    public boolean m_247087_() {
        return replaceable;
    }
}
