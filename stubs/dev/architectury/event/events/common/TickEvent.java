// Stand-in for Architectury's tick events, fired by the host after each server tick.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import net.minecraft.server.MinecraftServer;

public interface TickEvent {
    Event<Server> SERVER_POST = new Event<>();

    interface Server {
        void tick(MinecraftServer server);
    }
}
