/*
 * Records the log positions that players placed in each chunk as a Forge capability, so the record
 * is saved and loaded with that chunk. init must be called first: it registers the capability type
 * and attaches a PlayerLogProvider to each LevelChunk. getData throws if a chunk has no attached
 * provider. Each call to mark, check or unmark looks up the chunk that contains pos, so a position
 * is always stored in the list of its own chunk.
 */
package net.valrenex.floatingtreedecay.forge.persistence;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.valrenex.floatingtreedecay.ExampleMod;
import net.valrenex.floatingtreedecay.persistence.ChunkLogPositionsAttachmentAccess;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class ForgePlayerPlacedLogProtection implements ChunkLogPositionsAttachmentAccess {

    /**
     * Forge fills this in from the token's generic type; getCapability compares against it by
     * identity.
     */
    public static Capability<PlayerLogData> PLAYER_LOG_CAPABILITY = CapabilityManager.get(new CapabilityToken<>(){});

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerLogData.class);
    }

    public static class PlayerLogData {

        /**
         * add appends without checking for an existing entry, and contains and remove scan the
         * list in order.
         */
        private final List<BlockPos> playerLogs = new ArrayList<>();

        public void add(BlockPos pos) {
            playerLogs.add(pos);
        }

        public void remove(BlockPos pos) {
            playerLogs.remove(pos);
        }

        public boolean contains(BlockPos pos) {
            return playerLogs.contains(pos);
        }

        public List<BlockPos> getAll() {
            return new ArrayList<>(playerLogs);
        }

        public void load(ListTag tag) {
            // Clearing first means that loading replaces the current contents instead of adding to
            // them.
            playerLogs.clear();
            for (Tag t : tag) {
                // An entry that fails to decode is stored as BlockPos.f_121853_ instead of being
                // skipped.
                playerLogs.add(BlockPos.f_121852_.parse(NbtOps.f_128958_, t)
                        .result()
                        .orElse(BlockPos.f_121853_));
            }
        }

        public ListTag save() {
            ListTag list = new ListTag();
            for (BlockPos pos : playerLogs) {
                // A position that fails to encode is left out of the saved list without any error.
                BlockPos.f_121852_.encodeStart(NbtOps.f_128958_, pos)
                        .result()
                        .ifPresent(list::add);
            }
            return list;
        }
    }

    public static class PlayerLogProvider implements ICapabilitySerializable<CompoundTag> {

        private final PlayerLogData data = new PlayerLogData();
        /**
         * Every query for this capability returns the same LazyOptional, which wraps this one data
         * instance.
         */
        private final LazyOptional<PlayerLogData> optional = LazyOptional.of(() -> data);

        @Override
        public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
            // Any other capability gets an empty optional, and side is never consulted.
            return cap == PLAYER_LOG_CAPABILITY ? optional.cast() : LazyOptional.empty();
        }

        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128365_("positions", data.save());
            return tag;
        }

        public void deserializeNBT(CompoundTag nbt) {
            // Reads back the list that serializeNBT wrote under "positions" and replaces the
            // chunk's stored positions with it.
            data.load(nbt.m_128437_("positions", 11));
        }
    }

    public static void attachChunkCapability(AttachCapabilitiesEvent<LevelChunk> event) {
        event.addCapability(ResourceLocation.fromNamespaceAndPath(ExampleMod.MOD_ID, "player_log_positions"), new PlayerLogProvider());
    }

    private static PlayerLogData getData(Level level, BlockPos pos) {
        // The capability must already be attached to this chunk, or orElseThrow raises
        // IllegalStateException.
        LevelChunk chunk = level.m_46745_(pos);
        return chunk.getCapability(PLAYER_LOG_CAPABILITY)
                .orElseThrow(() -> new IllegalStateException("Could not find capability for player log positions"));
    }

    @Override
    public void markPlayerPlaced(Level level, BlockPos pos) {
        getData(level, pos).add(pos);
    }

    @Override
    public boolean isPlayerPlaced(Level level, BlockPos pos) {
        return getData(level, pos).contains(pos);
    }

    @Override
    public void unmarkPlayerPlaced(Level level, BlockPos pos) {
        getData(level, pos).remove(pos);
    }

    /**
     * Call this during mod construction. Capability registration listens on the mod bus, while
     * chunk attachment is a generic listener on the global Forge bus that only handles LevelChunk.
     */
    public static void init(IEventBus modBus) {
        modBus.addListener(ForgePlayerPlacedLogProtection::registerCapabilities);
        MinecraftForge.EVENT_BUS.addGenericListener(LevelChunk.class, ForgePlayerPlacedLogProtection::attachChunkCapability);
    }

}
