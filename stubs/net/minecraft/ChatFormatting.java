// Minecraft stand-in.
package net.minecraft;

public enum ChatFormatting {
    /**
     * Holds far fewer constants than Minecraft's enum.
     */
    RED, GREEN, YELLOW, GOLD, WHITE, GRAY, AQUA, BOLD
}
