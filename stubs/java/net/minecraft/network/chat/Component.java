// Stand-in for Minecraft's text Component: a literal text with its root style.
package net.minecraft.network.chat;

public class Component {
    private final String text;
    private final Style style;

    private Component(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public static Component literal(String text) {
        return new Component(text, Style.EMPTY);
    }

    /**
     * Returns a copy whose style replaces the old one; Minecraft merges the style into the same
     * component.
     */
    public Component withStyle(Style style) {
        return new Component(text, style);
    }

    public String getString() {
        return text;
    }

    public Style getStyle() {
        return style;
    }

    public String getVisualOrderText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
