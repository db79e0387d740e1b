/*
 * One choice in a chat message: the visible label, the command run when it is clicked, and the
 * text shown on hover.
 */
package com.example.mcbridge.api;

public record ClickableOption(String label, String command, String hoverText) {
}
