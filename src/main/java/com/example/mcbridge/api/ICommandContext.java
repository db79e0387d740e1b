/*
 * Bridge view of a command invocation: its player sender and a coloured success reply.
 */
package com.example.mcbridge.api;

public interface ICommandContext {
    IPlayer getPlayerSender();
    void sendSuccess(String message, ChatColor color);
}
