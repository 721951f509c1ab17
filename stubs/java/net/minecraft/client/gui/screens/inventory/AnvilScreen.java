// Stand-in for Minecraft's anvil screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AnvilScreen extends Screen {
    /**
     * Minecraft's AnvilScreen also takes its menu and inventory.
     */
    public AnvilScreen(Component title) {
        super(title);
    }
}
