// Fabric API stand-in.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.MinecraftServer.PlayerList.ServerGamePacketListenerImpl;

public interface ServerPlayConnectionEvents {
    Event<Join> JOIN = new Event<>();
    /**
     * Fabric's Disconnect listener interface is a BiConsumer here.
     */
    Event<BiConsumer<ServerGamePacketListenerImpl, MinecraftServer>> DISCONNECT = new Event<>();

    interface Join {
        void onPlayReady(ServerGamePacketListenerImpl handler, Object sender, MinecraftServer server);
    }
}
