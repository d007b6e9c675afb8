// Stand-in for the game's compound NBT tag.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    public byte getId() {
        return 10;
    }

    public Tag get(String key) {
        return tags.get(key);
    }

    public Tag m_128365_(String key, Tag tag) {
        return tags.put(key, tag);
    }

    /** A list of another element type reads as an empty list. */
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }
}
