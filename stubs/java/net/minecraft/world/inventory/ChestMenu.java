// Stand-in for Minecraft's ChestMenu: a container shown in rows of nine.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public record ChestMenu(int containerId, Container container, int rows) {
    public static ChestMenu threeRows(int containerId, Inventory playerInventory, Container container) {
        return new ChestMenu(containerId, container, 3);
    }
}
