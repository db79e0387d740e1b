/*
 * Colour choices accepted by the bridge API's messaging methods.
 */
package com.example.mcbridge.api;

public enum ChatColor {
    RED, GREEN, YELLOW, GOLD, WHITE, GRAY, AQUA
}
