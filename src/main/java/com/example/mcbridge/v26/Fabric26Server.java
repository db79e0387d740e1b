/*
 * Wraps a MinecraftServer as an IServer. It looks players up by UUID through the player list and
 * broadcasts styled system messages to it.
 */
package com.example.mcbridge.v26;

import com.example.mcbridge.api.ChatColor;
import com.example.mcbridge.api.IPlayer;
import com.example.mcbridge.api.IServer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Fabric26Server implements IServer {
    private final MinecraftServer server;

    public Fabric26Server(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public IPlayer getPlayer(UUID uuid) {
        ServerPlayer player = server.getPlayerList().getPlayer(uuid);
        // A fresh wrapper is built on each call. A UUID with no online player gives null, not a
        // wrapper.
        return player == null ? null : new Fabric26Player(player);
    }

    @Override
    public void broadcastSystemMessage(String message, ChatColor color, boolean isBold) {
        server.getPlayerList().broadcastSystemMessage(Fabric26Player.styled(message, color, isBold), false);
    }

    @Override
    public Object getVanillaServer() {
        return server;
    }
}
