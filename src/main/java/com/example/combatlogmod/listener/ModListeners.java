/*
 * Connects the mod to Fabric server events and commands, wrapping vanilla players and the server
 * in bridge adapters before handing them to the combat timer and setup code. Player-on-player
 * damage puts both sides in combat, a player's death clears the victim's timer and a player
 * killer's timer, and every server tick advances all timers. A player who disconnects while in
 * combat is killed and announced, and a permitted player who joins before setup is shown the
 * wizard. Two command trees, both limited to gamemaster permission, change the cooldown directly
 * or through the wizard.
 */
package com.example.combatlogmod.listener;

import com.example.combatlogmod.command.ConfigCommandHandler;
import com.example.combatlogmod.config.ConfigManager;
import com.example.combatlogmod.cooldown.CooldownManager;
import com.example.combatlogmod.setup.SetupWizardHandler;
import com.example.mcbridge.v26.Fabric26Player;
import com.example.mcbridge.v26.Fabric26Server;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permission;
import net.minecraft.server.permissions.PermissionLevel;

public class ModListeners {
    public static void register() {
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamage, damage, blocked) -> {
            if (entity instanceof ServerPlayer victim) {
                // Only damage whose source entity is a player starts combat, and it refreshes the
                // timers of both the victim and the attacker.
                if (source.getEntity() instanceof ServerPlayer attacker) {
                    CooldownManager.enterCombat(new Fabric26Player(victim));
                    CooldownManager.enterCombat(new Fabric26Player(attacker));
                }
            }
        });

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof ServerPlayer player) {
                // Clearing the timer on death means a player who dies and then disconnects is not
                // punished again.
                CooldownManager.removeCombat(new Fabric26Player(player));
                if (source.getEntity() instanceof ServerPlayer attacker) {
                    CooldownManager.removeCombat(new Fabric26Player(attacker));
                }
            }
        });

        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // Running once per tick at 20 ticks per second makes the tick counts match the
            // configured seconds.
            CooldownManager.tick(new Fabric26Server(server));
        });

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            Fabric26Player playerBridge = new Fabric26Player(player);
            // The prompt repeats on every qualifying join until handleCombatSetup sets
            // isConfigured; the direct config command never sets it.
            if (!ConfigManager.getConfig().isConfigured && playerBridge.hasPermission(2)) {
                SetupWizardHandler.startWizard(playerBridge);
            }
        });

        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.getPlayer();
            Fabric26Player playerBridge = new Fabric26Player(player);
            // The isRunning check skips the penalty while the server is stopping, when players are
            // disconnected anyway.
            if (server.isRunning() && CooldownManager.isInCombat(playerBridge)) {
                CooldownManager.removeCombat(playerBridge);
                if (player.level() != null) {
                    player.hurt(player.damageSources().genericKill(), Float.MAX_VALUE); // Kills the combat logger
                }
                // The announcement is broadcast even when the level check skipped the damage.
                Component msg = Component.literal(player.getName().getString() + " died by combat logging!")
                        .withStyle(ChatFormatting.RED, ChatFormatting.BOLD);
                server.getPlayerList().broadcastSystemMessage(msg, false);
            }
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // The direct cooldown command accepts any value from 0.0 upward, where 0.0 ends combat
            // on the next tick.
            dispatcher.register(Commands.literal("combatlog")
                .requires(source -> source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.GAMEMASTERS)))
                .then(Commands.literal("config")
                    .then(Commands.literal("combatCooldownSeconds")
                        .then(Commands.argument("value", DoubleArgumentType.doubleArg(0.0))
                            .executes(context -> {
                                double val = DoubleArgumentType.getDouble(context, "value");
                                ServerPlayer player = context.getSource().getPlayer();
                                // A null sender means a non-player source such as the console ran
                                // the command, so only the config changes and no reply is sent.
                                Fabric26Player sender = player == null ? null : new Fabric26Player(player);
                                return ConfigCommandHandler.setCooldown(sender, val);
                            }))
                    )
            ));
            // The bare command and the show subcommand both reopen the wizard; the combat
            // subcommand takes 0.1 to 3600 seconds and is the command the wizard's clickable
            // options run.
            dispatcher.register(Commands.literal("combatlog-setup")
                .requires(source -> source.permissions().hasPermission(new Permission.HasCommandLevel(PermissionLevel.GAMEMASTERS)))
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayer();
                    if (player != null) {
                        SetupWizardHandler.startWizard(new Fabric26Player(player));
                    }
                    // Returns success even from the console, where nothing is displayed.
                    return 1;
                })
                .then(Commands.literal("combat")
                    .then(Commands.argument("seconds", DoubleArgumentType.doubleArg(0.1, 3600.0))
                        .executes(context -> {
                            double sec = DoubleArgumentType.getDouble(context, "seconds");
                            ServerPlayer player = context.getSource().getPlayer();
                            Fabric26Player sender = player == null ? null : new Fabric26Player(player);
                            // The server adapter is passed so that setup completion can be
                            // broadcast to everyone.
                            SetupWizardHandler.handleCombatSetup(sender, new Fabric26Server(context.getSource().getServer()), sec);
                            return 1;
                        })
                    )
                )
                .then(Commands.literal("show")
                    .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        if (player != null) {
                            SetupWizardHandler.startWizard(new Fabric26Player(player));
                        }
                        return 1;
                    })
                )
            );
        });
    }
}
