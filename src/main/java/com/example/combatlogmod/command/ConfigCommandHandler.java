/*
 * Applies a new combat cooldown from the admin command, saves it at once and confirms to a player
 * sender. A null sender gets no reply, and the isConfigured flag is left as it is.
 */
package com.example.combatlogmod.command;

import com.example.combatlogmod.config.ConfigManager;
import com.example.combatlogmod.config.ModConfig;
import com.example.mcbridge.api.ChatColor;
import com.example.mcbridge.api.IPlayer;

public class ConfigCommandHandler {
    public static int setCooldown(IPlayer sender, double val) {
        ModConfig config = ConfigManager.getConfig();
        config.combatCooldownSeconds = val;
        ConfigManager.save();
        if (sender != null) {
            sender.sendSystemMessage("Combat cooldown set to " + val + "s", false, ChatColor.GREEN, false);
        }
        // The command lambda returns this as the Brigadier result count, so the command always
        // reports success.
        return 1;
    }
}
