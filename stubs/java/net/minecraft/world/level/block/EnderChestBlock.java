// Stand-in for Minecraft's EnderChestBlock: opens the player's ender inventory under the game's title.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class EnderChestBlock extends Block {
    /**
     * Opens the menu on either side without setting the active chest or checking the block above,
     * unlike Minecraft.
     */
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        player.openMenu(new SimpleMenuProvider(
                (containerId, inventory, p) -> ChestMenu.threeRows(containerId, inventory, player.getEnderChestInventory()),
                Component.literal("Ender Chest")));
        return InteractionResult.SUCCESS;
    }
}
