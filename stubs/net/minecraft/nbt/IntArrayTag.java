// Stand-in for the game's int-array NBT tag.
package net.minecraft.nbt;

public record IntArrayTag(int[] data) implements Tag {
    public byte getId() {
        return 11;
    }
}
