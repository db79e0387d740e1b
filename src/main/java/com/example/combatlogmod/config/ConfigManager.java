/*
 * Keeps one shared ModConfig in a static field, read from config/combatlogmod.json (relative to
 * the working directory) by load() and written back as pretty-printed JSON by save(). getConfig()
 * returns that live instance, so callers see whatever load() last put there.
 */
package com.example.combatlogmod.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = Path.of("config", "combatlogmod.json");
    private static ModConfig config = new ModConfig();

    public static void load() {
        try {
            if (Files.exists(CONFIG_PATH)) {
                config = GSON.fromJson(Files.readString(CONFIG_PATH), ModConfig.class);
            }
        } catch (IOException e) {
            System.err.println("[CombatLogMod] Could not read config: " + e.getMessage());
        }
        // Saving runs even when the file is absent or could not be read. A first start therefore
        // creates the file with the current values, and a failed read leaves the previous config
        // in place.
        save();
    }

    public static void save() {
        try {
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, GSON.toJson(config));
        } catch (IOException e) {
            System.err.println("[CombatLogMod] Could not save config: " + e.getMessage());
        }
    }

    public static ModConfig getConfig() {
        return config;
    }
}
