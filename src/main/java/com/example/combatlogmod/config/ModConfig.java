/*
 * Mutable settings holder for the cooldown length and the setup-finished flag.
 */
package com.example.combatlogmod.config;

public class ModConfig {
    public double combatCooldownSeconds = 10.0;
    public boolean isConfigured = false;
}
