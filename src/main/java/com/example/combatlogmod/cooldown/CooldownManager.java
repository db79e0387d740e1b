/*
 * Tracks which players are in combat by mapping each UUID to its remaining ticks in one static map
 * shared by all callers. enterCombat starts or refreshes a timer from the configured seconds.
 * tick, called at the start of every server tick, counts each timer down, shows the time left and
 * drops expired entries. removeCombat and clear drop entries early.
 */
package com.example.combatlogmod.cooldown;

import com.example.combatlogmod.config.ConfigManager;
import com.example.mcbridge.api.ChatColor;
import com.example.mcbridge.api.IPlayer;
import com.example.mcbridge.api.IServer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class CooldownManager {
    private static final Map<UUID, Integer> COMBAT_TIMERS = new HashMap<>();

    public static void enterCombat(IPlayer player) {
        double seconds = ConfigManager.getConfig().combatCooldownSeconds;
        // Converts at 20 ticks per second and truncates, so 10.0 s gives 200 ticks and 0.04 s
        // gives 0, which expires on the next tick.
        int ticks = (int) (seconds * 20.0);
        UUID uuid = player.getUUID();
        
        // Only a player who is not yet tracked gets the entry message; further hits reset the
        // timer to the full value without a message.
        if (!COMBAT_TIMERS.containsKey(uuid)) {
            player.sendSystemMessage("You have entered combat!", false, ChatColor.RED, false);
        }
        COMBAT_TIMERS.put(uuid, ticks);
    }

    public static boolean isInCombat(IPlayer player) {
        return COMBAT_TIMERS.containsKey(player.getUUID());
    }

    public static void removeCombat(IPlayer player) {
        COMBAT_TIMERS.remove(player.getUUID());
    }

    public static void tick(IServer server) {
        Iterator<Map.Entry<UUID, Integer>> iterator = COMBAT_TIMERS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            UUID uuid = entry.getKey();
            int remainingTicks = entry.getValue() - 1;

            IPlayer player = server.getPlayer(uuid);

            // An entry holding 1 reaches 0 here and ends; removing through the iterator lets the
            // map change during the loop without a ConcurrentModificationException.
            if (remainingTicks <= 0) {
                iterator.remove();
                // A player the server cannot find still counts down and is removed without any
                // message.
                if (player != null) {
                    player.sendSystemMessage("Out of Combat", true, ChatColor.GREEN, false);
                    player.sendSystemMessage("You are no longer in combat.", false, ChatColor.GREEN, false);
                }
            } else {
                entry.setValue(remainingTicks);
                if (player != null) {
                    // For example, 150 remaining ticks display as 7.5s.
                    double seconds = remainingTicks / 20.0;
                    String formattedTime = String.format("%.1f", seconds);
                    player.sendSystemMessage("In Combat: " + formattedTime + "s", true, ChatColor.RED, false);
                }
            }
        }
    }

    public static void clear() {
        COMBAT_TIMERS.clear();
    }
}
