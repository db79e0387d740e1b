// Brigadier stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> node) {
        roots.add(node);
    }

    /**
     * The first child that passes its requirement wins, and an argument node takes any word.
     * Failures throw IllegalArgumentException. Brigadier instead prefers a matching literal and
     * throws CommandSyntaxException.
     */
    public int execute(String input, S source) {
        String unknown = "Unknown or incomplete command: " + input;
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        List<ArgumentBuilder<S>> children = roots;
        ToIntFunction<CommandContext<S>> command = null;
        for (String word : input.split(" ")) {
            ArgumentBuilder<S> node = children.stream()
                .filter(child -> child.requirement().test(source) && (child.type() != null || child.name().equals(word)))
                .findFirst().orElseThrow(() -> new IllegalArgumentException(unknown));
            if (node.type() != null) {
                double value = Double.parseDouble(word);
                if (!(value >= node.type().min() && value <= node.type().max())) {
                    throw new IllegalArgumentException(word + " is out of bounds for " + node.name());
                }
                context.numbers().put(node.name(), value);
            }
            children = node.children();
            command = node.command();
        }
        if (command == null) {
            throw new IllegalArgumentException(unknown);
        }
        return command.applyAsInt(context);
    }

    public record ArgumentBuilder<S>(String name, DoubleArgumentType type, List<ArgumentBuilder<S>> children,
            Predicate<S> requirement, ToIntFunction<CommandContext<S>> command) {
        public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
            children.add(child);
            return this;
        }

        public ArgumentBuilder<S> requires(Predicate<S> requirement) {
            return new ArgumentBuilder<>(name, type, children, requirement, command);
        }

        public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
            return new ArgumentBuilder<>(name, type, children, requirement, command);
        }
    }

    public record CommandContext<S>(S getSource, Map<String, Double> numbers) {
    }
}
