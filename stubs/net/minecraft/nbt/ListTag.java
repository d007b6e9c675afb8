// Stand-in for the game's list NBT tag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public byte getId() {
        return 9;
    }
}
