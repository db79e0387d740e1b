/*
 * Version-neutral player handle that lets the combat and setup logic identify, message and
 * permission-check a player without vanilla types; getVanillaPlayer returns the wrapped object.
 */
package com.example.mcbridge.api;

import java.util.UUID;

public interface IPlayer {
    UUID getUUID();
    String getName();
    void sendSystemMessage(String message, boolean actionBar, ChatColor color, boolean isBold);
    void sendClickableMessage(String baseMessage, ClickableOption[] options, String suffix);
    boolean hasPermission(int level);
    void kill();
    boolean isItemOnCooldown(String itemId);
    void setItemCooldown(String itemId, double seconds);
    float getFallDistance();
    Object getVanillaPlayer();
}
