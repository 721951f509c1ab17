// Stand-in for Minecraft's client: the open screen, the font and the local player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();

    public Screen screen;
    public final Font font = new Font();
    public Player player;

    public static Minecraft getInstance() {
        return instance;
    }
}
