// Minecraft stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.ArgumentBuilder;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permission.PermissionSet;

public class Commands {
    public static ArgumentBuilder<CommandSourceStack> literal(String name) {
        return argument(name, null);
    }

    public static ArgumentBuilder<CommandSourceStack> argument(String name, DoubleArgumentType type) {
        return new ArgumentBuilder<>(name, type, new ArrayList<>(), source -> true, null);
    }

    /**
     * Nested record here; Minecraft's CommandSourceStack is its own class.
     */
    public record CommandSourceStack(ServerPlayer getPlayer, MinecraftServer getServer, PermissionSet permissions) {
    }
}
