// Stand-in for Minecraft's Font: every character is six pixels wide here.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public enum DisplayMode { NORMAL, SEE_THROUGH }

    public int width(Component text) {
        return text.getString().length() * 6;
    }
}
