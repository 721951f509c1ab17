// Stand-in for Minecraft's Player: its ender inventory, and the menu and title it last opened.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;

public class Player extends Entity {
    private final Inventory inventory = new Inventory();
    private final PlayerEnderChestContainer enderChestInventory = new PlayerEnderChestContainer();
    public ChestMenu containerMenu;
    public Component menuTitle;

    public PlayerEnderChestContainer getEnderChestInventory() {
        return enderChestInventory;
    }

    /**
     * Builds the menu with container id 1 and returns nothing, where Minecraft returns an
     * OptionalInt.
     */
    public void openMenu(SimpleMenuProvider menu) {
        containerMenu = menu.menuConstructor().createMenu(1, inventory, this);
        menuTitle = menu.title();
    }
}
