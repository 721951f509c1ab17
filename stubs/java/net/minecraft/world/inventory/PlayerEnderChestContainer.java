// Stand-in for Minecraft's PlayerEnderChestContainer.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;

public class PlayerEnderChestContainer implements Container {
    public EnderChestBlockEntity activeChest;

    public void setActiveChest(EnderChestBlockEntity activeChest) {
        this.activeChest = activeChest;
    }
}
