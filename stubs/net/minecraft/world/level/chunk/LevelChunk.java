// Stand-in for the game's chunk: capabilities attached on creation, saved to and loaded from NBT.
package net.minecraft.world.level.chunk;

import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class LevelChunk implements ICapabilityProvider {
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    @SuppressWarnings("unchecked")
    public LevelChunk(CompoundTag saved) {
        // The game builds a chunk from a level and position, and reads saved capabilities in a
        // later step, not in its constructor.
        AttachCapabilitiesEvent<LevelChunk> event = new AttachCapabilitiesEvent<>(LevelChunk.class);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
        capabilities.forEach((key, provider) -> {
            Tag tag = saved == null ? null : saved.get(key.toString());
            if (tag != null && provider instanceof ICapabilitySerializable) ((ICapabilitySerializable<Tag>) provider).deserializeNBT(tag);
        });
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // The game nests capability tags under a ForgeCaps key in chunk data, not at the top level
        // as here.
        capabilities.forEach((key, provider) -> {
            if (provider instanceof ICapabilitySerializable<?> serializable) tag.m_128365_(key.toString(), serializable.serializeNBT());
        });
        return tag;
    }

    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, side);
            if (found.isPresent()) return found;
        }
        return LazyOptional.empty();
    }
}
