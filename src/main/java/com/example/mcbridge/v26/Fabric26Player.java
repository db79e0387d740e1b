/*
 * Wraps a ServerPlayer as an IPlayer and forwards identity, messaging, permission checks, kill and
 * fall distance to it. The two item cooldown methods throw UnsupportedOperationException. styled()
 * is package-visible so Fabric26Server formats broadcasts the same way as direct messages.
 */
package com.example.mcbridge.v26;

import com.example.mcbridge.api.ChatColor;
import com.example.mcbridge.api.ClickableOption;
import com.example.mcbridge.api.IPlayer;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permission;
import net.minecraft.server.permissions.PermissionLevel;

public class Fabric26Player implements IPlayer {
    private final ServerPlayer player;

    public Fabric26Player(ServerPlayer player) {
        this.player = player;
    }

    /**
     * Picks the ChatFormatting constant with the same name as the ChatColor. A color with no such
     * constant makes valueOf throw IllegalArgumentException. Bold is added on top of the color,
     * not instead of it.
     */
    static Component styled(String message, ChatColor color, boolean isBold) {
        MutableComponent component = Component.literal(message).withStyle(ChatFormatting.valueOf(color.name()));
        return isBold ? component.withStyle(ChatFormatting.BOLD) : component;
    }

    @Override
    public UUID getUUID() {
        return player.getUUID();
    }

    @Override
    public String getName() {
        return player.getName().getString();
    }

    @Override
    public void sendSystemMessage(String message, boolean actionBar, ChatColor color, boolean isBold) {
        // actionBar is passed as the overlay flag, so true sends the text to the action bar rather
        // than to chat.
        player.sendSystemMessage(styled(message, color, isBold), actionBar);
    }

    @Override
    public void sendClickableMessage(String baseMessage, ClickableOption[] options, String suffix) {
        MutableComponent message = Component.literal(baseMessage);
        // Labels are appended one after another with no separator, so the base message, the labels
        // and the suffix must carry their own spacing.
        for (ClickableOption option : options) {
            message.append(Component.literal(option.label()).withStyle(style -> style
                .withClickEvent(new ClickEvent.RunCommand(option.command()))
                .withHoverEvent(new HoverEvent.ShowText(Component.literal(option.hoverText())))));
        }
        player.sendSystemMessage(message.append(Component.literal(suffix)), false);
    }

    @Override
    public boolean hasPermission(int level) {
        // The int goes through PermissionLevel.byId, so it must be a valid level id.
        return player.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.byId(level)));
    }

    @Override
    public void kill() {
        player.hurt(player.damageSources().genericKill(), Float.MAX_VALUE);
    }

    @Override
    public boolean isItemOnCooldown(String itemId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setItemCooldown(String itemId, double seconds) {
        throw new UnsupportedOperationException();
    }

    @Override
    public float getFallDistance() {
        return (float) player.fallDistance;
    }

    @Override
    public Object getVanillaPlayer() {
        return player;
    }
}
