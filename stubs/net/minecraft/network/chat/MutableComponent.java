// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private Style style = new Style();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text) {
        this.text = text;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        style.addAll(List.of(formats));
        return this;
    }

    public MutableComponent withStyle(UnaryOperator<Style> operator) {
        style = operator.apply(style);
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        return text + siblings.stream().map(Component::getString).collect(Collectors.joining());
    }

    @Override
    public String toString() {
        // Prints the style list before the text, the form the test matches; Minecraft's toString
        // differs.
        return style + text + siblings.stream().map(Component::toString).collect(Collectors.joining());
    }

    /**
     * Minecraft's Style is immutable; here each with-method adds to the same list.
     */
    public static class Style extends ArrayList<Object> {
        public Style withClickEvent(ClickEvent event) {
            add(event);
            return this;
        }

        public Style withHoverEvent(HoverEvent event) {
            add(event);
            return this;
        }
    }
}
