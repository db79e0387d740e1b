/*
 * Runs the setup flow. startWizard frames a message showing the current cooldown with clickable
 * preset durations, each of which runs the combat setup command. handleCombatSetup stores the
 * chosen value, marks the config as configured, saves it, confirms to the sender and announces to
 * all players.
 */
package com.example.combatlogmod.setup;

import com.example.combatlogmod.config.ConfigManager;
import com.example.combatlogmod.config.ModConfig;
import com.example.mcbridge.api.ChatColor;
import com.example.mcbridge.api.ClickableOption;
import com.example.mcbridge.api.IPlayer;
import com.example.mcbridge.api.IServer;

public class SetupWizardHandler {
    public static void startWizard(IPlayer player) {
        // Presets run the same combat subcommand a player can type, so clicked and typed values
        // pass the same 0.1 to 3600 second argument check.
        ClickableOption[] options = {
            new ClickableOption(" [5s] ", "/combatlog-setup combat 5.0", "Set to 5 seconds"),
            new ClickableOption(" [10s] ", "/combatlog-setup combat 10.0", "Set to 10 seconds"),
            new ClickableOption(" [15s] ", "/combatlog-setup combat 15.0", "Set to 15 seconds"),
            new ClickableOption(" [30s] ", "/combatlog-setup combat 30.0", "Set to 30 seconds"),
            new ClickableOption(" [60s] ", "/combatlog-setup combat 60.0", "Set to 60 seconds")
        };

        player.sendSystemMessage("----------------------------------------", false, ChatColor.GOLD, false);
        
        player.sendClickableMessage(
            "[Combat Log Mod] Setup Wizard\nCurrent combat cooldown: " + ConfigManager.getConfig().combatCooldownSeconds + "s\n\nSelect combat cooldown duration:",
            options,
            "\nOr type /combatlog-setup combat <seconds>"
        );
        
        player.sendSystemMessage("----------------------------------------", false, ChatColor.GOLD, false);
    }

    public static void handleCombatSetup(IPlayer player, IServer server, double seconds) {
        ModConfig config = ConfigManager.getConfig();
        config.combatCooldownSeconds = seconds;
        // Setting this flag stops the wizard from appearing again when a permitted player joins.
        config.isConfigured = true;
        ConfigManager.save();
        
        if (player != null) {
            player.sendSystemMessage("[CombatLog] Combat cooldown set to: " + seconds + "s", false, ChatColor.GREEN, false);
        }
        // The broadcast is sent whether or not there is a player sender, so setup from the console
        // is still announced.
        server.broadcastSystemMessage("[CombatLog] Setup complete! Combat cooldown = " + seconds + "s", ChatColor.GREEN, false);
    }
}
