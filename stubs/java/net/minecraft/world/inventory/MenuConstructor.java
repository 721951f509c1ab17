// Stand-in for Minecraft's MenuConstructor.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public interface MenuConstructor {
    /**
     * Returns a ChestMenu here, where Minecraft's returns any AbstractContainerMenu or null.
     */
    ChestMenu createMenu(int containerId, Inventory playerInventory, Player player);
}
