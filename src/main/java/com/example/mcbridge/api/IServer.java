/*
 * Version-neutral server handle for finding online players by UUID and broadcasting coloured
 * messages.
 */
package com.example.mcbridge.api;

import java.util.UUID;

public interface IServer {
    IPlayer getPlayer(UUID uuid);
    void broadcastSystemMessage(String message, ChatColor color, boolean isBold);
    Object getVanillaServer();
}
