// Brigadier stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;

public record DoubleArgumentType(double min, double max) {
    public static DoubleArgumentType doubleArg(double min) {
        return doubleArg(min, Double.MAX_VALUE);
    }

    public static DoubleArgumentType doubleArg(double min, double max) {
        return new DoubleArgumentType(min, max);
    }

    public static double getDouble(CommandContext<?> context, String name) {
        // A missing name unboxes null into a NullPointerException here, unlike Brigadier, which
        // throws IllegalArgumentException.
        return context.numbers().get(name);
    }
}
