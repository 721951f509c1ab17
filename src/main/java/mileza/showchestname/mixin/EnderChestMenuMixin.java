/*
 * Takes over opening an ender chest on the server when the block entity's CUSTOM_NAME contains the
 * marker ^$@. The marker becomes the section sign, and the player's ender inventory is pointed at
 * this chest. A three-row chest menu over that inventory then opens under the rebuilt title. The
 * vanilla handler is cancelled with SUCCESS. Without the marker, or on the client, vanilla runs as
 * usual.
 */
package mileza.showchestname.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EnderChestBlock.class, remap = false)
public class EnderChestMenuMixin {

    @Inject(method = "useWithoutItem", at = @At("HEAD"), cancellable = true)
    private void onOpenEnderChest(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult, CallbackInfoReturnable<InteractionResult> cir) {
        // Only the server opens the menu here; on the client the call falls through to vanilla.
        if (!level.isClientSide()) {
            BlockEntity blockEntity = level.getBlockEntity(pos);

            // Read the custom name straight from the block entity's data components
            if (blockEntity != null && blockEntity.components().has(DataComponents.CUSTOM_NAME)) {
                Component customName = blockEntity.components().get(DataComponents.CUSTOM_NAME);

                if (customName != null) {
                    String plainText = customName.getString();

                    if (plainText.contains("^$@")) {
                        String coloredString = plainText.replace("^$@", "§");
                        Component coloredTitle = Component.literal(coloredString);

                        // Marks this block entity as the ender inventory's active chest before the
                        // menu opens over that inventory.
                        player.getEnderChestInventory().setActiveChest((EnderChestBlockEntity) blockEntity);
                        // The lambda ignores its own player argument and uses the player who
                        // clicked; the title is the rebuilt literal, without the name's original
                        // style.
                        player.openMenu(new SimpleMenuProvider(
                                (containerId, playerInventory, p) -> ChestMenu.threeRows(containerId, playerInventory, player.getEnderChestInventory()),
                                coloredTitle
                        ));

                        cir.setReturnValue(InteractionResult.SUCCESS);
                    }
                }
            }
        }
    }
}
