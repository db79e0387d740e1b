/*
 * Mod entry point: loads the saved configuration, then registers the event and command listeners,
 * which read that configuration when they later run.
 */
package com.example.combatlogmod;

import com.example.combatlogmod.config.ConfigManager;
import com.example.combatlogmod.listener.ModListeners;

import net.fabricmc.api.ModInitializer;

public class CombatMod implements ModInitializer {
    @Override
    public void onInitialize() {
        System.out.println("[CombatLogMod] Initializing Fabric 26.x...");
        ConfigManager.load();
        ModListeners.register();
    }
}
