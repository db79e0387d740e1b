// Minecraft stand-in; main is the console.
package net.minecraft.server;

import com.example.combatlogmod.CombatMod;
import com.mojang.brigadier.CommandDispatcher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.commands.Commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permission.PermissionSet;
import net.minecraft.world.damagesource.DamageSource;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private boolean running = true;

    public MinecraftServer() {
        // Listeners are registered into this dispatcher at construction, so they must be added
        // before the server is created.
        CommandRegistrationCallback.EVENT.forEach(callback -> callback.register(dispatcher, null, null));
    }

    public boolean isRunning() {
        return running;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public class PlayerList {
        private final Map<String, ServerPlayer> players = new LinkedHashMap<>();

        public ServerPlayer getPlayer(UUID uuid) {
            return players.values().stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
        }

        public void broadcastSystemMessage(Component message, boolean overlay) {
            System.out.println("[Server] " + message);
            players.values().forEach(player -> player.sendSystemMessage(message, overlay));
        }

        public void placeNewPlayer(ServerPlayer player) {
            players.put(player.getName().getString(), player);
            ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(new ServerGamePacketListenerImpl(player), null, MinecraftServer.this));
        }

        public void remove(ServerPlayer player) {
            ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(new ServerGamePacketListenerImpl(player), MinecraftServer.this));
            players.values().remove(player);
        }

        public record ServerGamePacketListenerImpl(ServerPlayer getPlayer) {
        }
    }

    /**
     * Replaces Minecraft's startup with a line console. Each line joins, hits, ticks or removes a
     * player, or runs a command. A slash at position 0 runs as the console at level 4, with no
     * player. A RuntimeException prints "Error:" and the loop carries on. At end of input every
     * remaining player is removed.
     */
    public static void main(String[] args) {
        new CombatMod().onInitialize();
        MinecraftServer server = new MinecraftServer();
        Map<String, ServerPlayer> players = server.playerList.players;
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            String[] words = line.split(" ");
            int slash = line.indexOf('/');
            try {
                if (slash >= 0) {
                    ServerPlayer player = players.get(words[0]);
                    server.dispatcher.execute(line.substring(slash + 1),
                        new CommandSourceStack(player, server, slash == 0 ? new PermissionSet(4) : player.permissions()));
                } else if (words[0].equals("join")) {
                    server.playerList.placeNewPlayer(new ServerPlayer(words[1], Integer.parseInt(words[2])));
                } else if (words[0].equals("hit")) {
                    players.get(words[2]).hurt(new DamageSource(players.get(words[1])), Float.parseFloat(words[3]));
                } else if (words[0].equals("tick")) {
                    for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
                        ServerTickEvents.START_SERVER_TICK.forEach(listener -> listener.accept(server));
                    }
                } else if (words[0].equals("leave")) {
                    server.playerList.remove(players.get(words[1]));
                } else {
                    System.out.println("Unknown line: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("Error: " + e.getMessage());
            }
        }
        server.running = false;
        Map.copyOf(players).values().forEach(server.playerList::remove);
    }
}
