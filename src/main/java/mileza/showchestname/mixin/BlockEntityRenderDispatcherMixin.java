/*
 * Draws a floating label with a block entity's custom name above it. After vanilla extracts a
 * render state, the extract hook resolves the name, trying double-chest halves first, then the
 * CUSTOM_NAME component, then Nameable. It stores the name and the block state on the render state
 * through INametagStateHolder. When that state is submitted, the render hook reads both back,
 * fades the label with camera distance, centres it over single or double chests and queues the
 * text. Only block entities that pass the same registry and class checks as the server-side sync
 * get anything stored.
 */
package mileza.showchestname.mixin;

import mileza.showchestname.accessor.INametagStateHolder;
import mileza.showchestname.config.ModConfigs;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BlockEntityRenderDispatcher.class, remap = false)
public abstract class BlockEntityRenderDispatcherMixin {

    /**
     * Runs at RETURN so it can add to the state vanilla built; a null state fails the instanceof
     * test and nothing happens.
     */
    @Inject(
            method = "tryExtractRenderState(Lnet/minecraft/world/level/block/entity/BlockEntity;FLnet/minecraft/client/renderer/feature/ModelFeatureRenderer$CrumblingOverlay;Lnet/minecraft/client/renderer/culling/Frustum;)Lnet/minecraft/client/renderer/blockentity/state/BlockEntityRenderState;",
            at = @At("RETURN")
    )
    public <E extends BlockEntity, S extends BlockEntityRenderState> void tryExtractRenderState(
            E blockEntity,
            float partialTicks,
            ModelFeatureRenderer.CrumblingOverlay breakProgress,
            Frustum frustum,
            CallbackInfoReturnable<S> cir
    ) {
        S state = cir.getReturnValue();
        if (state instanceof INametagStateHolder holder) {

            if (!shouldRenderBlockEntity(blockEntity)) return;

            // Stored before any name is looked up; the render hook still draws nothing unless a
            // name is also set.
            holder.showchestname$setBlockState(blockEntity.getBlockState());

            Component customName = null;
            BlockState blockState = blockEntity.getBlockState();

            // For chests, the combined container is asked first so either half of a double chest
            // can supply the name; that lookup needs a level.
            if (blockState.getBlock() instanceof ChestBlock chestBlock && blockEntity.getLevel() != null) {
                Container combinedContainer = ChestBlock.getContainer(
                        chestBlock,
                        blockState,
                        blockEntity.getLevel(),
                        blockEntity.getBlockPos(),
                        true
                );

                if (combinedContainer instanceof CompoundContainer compound) {
                    CompoundContainerAccessor accessed = (CompoundContainerAccessor) compound;
                    Container c1 = accessed.showchestname$getContainer1();
                    Container c2 = accessed.showchestname$getContainer2();

                    // When both halves are named, the first half's name wins.
                    if (c1 instanceof Nameable nameable1 && nameable1.hasCustomName()) {
                        customName = nameable1.getCustomName();
                    } else if (c2 instanceof Nameable nameable2 && nameable2.hasCustomName()) {
                        customName = nameable2.getCustomName();
                    }
                } else if (combinedContainer instanceof Nameable nameable && nameable.hasCustomName()) {
                    customName = nameable.getCustomName();
                }
            }

            // Fallbacks, in order: the CUSTOM_NAME component, then the entity's own Nameable name.
            if (customName == null && blockEntity.components().has(DataComponents.CUSTOM_NAME)) {
                customName = blockEntity.components().get(DataComponents.CUSTOM_NAME);
            }

            if (customName == null && blockEntity instanceof Nameable nameable) {
                if (nameable.hasCustomName()) {
                    customName = nameable.getCustomName();
                }
            }

            if (customName != null) {
                String plainText = customName.getString();

                // A name whose text contains either of these keys is not stored, so no label is
                // drawn for it.
                if (plainText.contains("container.chest") || plainText.contains("container.chestDouble")) return;

                // Puts back the section sign that the rename packet filter swapped out, and keeps
                // the previous style.
                if (plainText.contains("^$@")) {
                    String coloredString = plainText.replace("^$@", "§");
                    customName = Component.literal(coloredString).withStyle(customName.getStyle());
                }

                holder.showchestname$setCustomName(customName);
            }
        }
    }

    /**
     * Runs after vanilla has submitted the block entity; both holder fields must be set, or
     * nothing is drawn.
     */
    @Inject(method = "submit", at = @At("TAIL"))
    private <S extends BlockEntityRenderState> void onRenderNametag(S state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera, CallbackInfo ci) {
        if (state instanceof INametagStateHolder holder) {
            Component customName = holder.showchestname$getCustomName();
            BlockState blockState = holder.showchestname$getBlockState();

            if (customName == null || blockState == null) return;

            Minecraft mc = Minecraft.getInstance();

            double distanceSq = camera.pos.distanceToSqr(state.blockPos.getX() + 0.5, state.blockPos.getY() + 0.5, state.blockPos.getZ() + 0.5);
            double distance = Math.sqrt(distanceSq);
            double maxDistance = 32.0;

            // Labels more than 32 blocks from the camera, measured to the block centre, are
            // skipped.
            if (distance > maxDistance) return;

            float fadeAlpha = 1.0f;
            double fadeStartDistance = 20.0;

            // Linear fade from 20 to 32 blocks: at 26 blocks the alpha is 1 - 6 / 12 = 0.5.
            if (distance > fadeStartDistance) {
                fadeAlpha = (float) (1.0 - (distance - fadeStartDistance) / (maxDistance - fadeStartDistance));
            }

            boolean isPlayerSneakingOnGround = mc.player != null && mc.player.isShiftKeyDown() && mc.player.onGround();
            if (isPlayerSneakingOnGround) fadeAlpha *= 0.25f;

            // Reached only at exactly 32 blocks, where the fade gives zero; sneaking scales a
            // positive alpha, which stays positive.
            if (fadeAlpha <= 0.0f) return;

            double xOffsetAdjust = 0.5;
            double zOffsetAdjust = 0.5;

            // A double chest gets one label: the RIGHT half draws nothing, and the LEFT half moves
            // half a block toward its facing's clockwise side, e.g. facing north gives x 1.0, z
            // 0.5.
            if (blockState.hasProperty(ChestBlock.TYPE) && blockState.hasProperty(ChestBlock.FACING)) {
                ChestType chestType = blockState.getValue(ChestBlock.TYPE);
                Direction facing = blockState.getValue(ChestBlock.FACING);

                if (chestType == ChestType.RIGHT) return;
                if (chestType == ChestType.LEFT) {
                    Direction clockWiseDir = facing.getClockWise();
                    xOffsetAdjust += clockWiseDir.getStepX() * 0.5;
                    zOffsetAdjust += clockWiseDir.getStepZ() * 0.5;
                }
            }

            poseStack.pushPose();

            poseStack.translate(xOffsetAdjust, 2.0, zOffsetAdjust);
            // Turns the label to face the camera; the negative x and y scale flips the text
            // upright, and 0.025 shrinks font units to a small fraction of a block.
            poseStack.mulPose(camera.orientation);
            poseStack.mulPose(Axis.YP.rotationDegrees(-180.0F));
            poseStack.scale(-0.025F, -0.025F, 0.025F);

            Font font = mc.font;
            // Half the text width, so the text is centred; this is integer division, e.g. a width
            // of 41 gives -20.
            float xOffset = -font.width(customName) / 2;

            // Only the name's own RGB is used, with white when it has no colour; the alpha always
            // comes from the fade.
            int rawTextColor = customName.getStyle().getColor() != null
                    ? customName.getStyle().getColor().getValue()
                    : 0xFFFFFF;

            // The fade becomes the alpha byte: at 0.5 it is (int) 127.5 = 127, shifted into the
            // top eight bits.
            int textAlphaInt = ((int) (fadeAlpha * 255.0f)) << 24;
            int finalTextColor = textAlphaInt | (rawTextColor & 0X00FFFFFF);


            // The configured alpha is scaled the same way: the default 0x3F, which is 63, gives 31
            // at a fade of 0.5.
            int originalBgAlpha = (ModConfigs.backgroundColor >> 24) & 0xFF;
            int dynamicBgAlpha = (int) (originalBgAlpha * fadeAlpha);
            int finalBgColor = (dynamicBgAlpha << 24) | (ModConfigs.backgroundColor & 0X00FFFFFF);

            int originalOutlineAlpha = (ModConfigs.outlineColor >> 24) & 0xFF;
            int dynamicOutlineAlpha = (int) (originalOutlineAlpha * fadeAlpha);
            int finalOutlineColor = (dynamicOutlineAlpha << 24) | (ModConfigs.outlineColor & 0X00FFFFFF);

            // See-through mode draws everything in one pass. Otherwise a see-through pass draws
            // only the background and outline, with a fully transparent text colour, and a normal
            // pass draws the text without a background, so only the text is depth-tested.
            if (ModConfigs.canSeeNameThroughBlocks) {
                submitNodeCollector.order(6).submitText(poseStack, xOffset, 0f, customName.getVisualOrderText(), false, Font.DisplayMode.SEE_THROUGH, 0xF000F0, finalTextColor, finalBgColor, finalOutlineColor);
            } else {
                // In this branch, sneaking on the ground also removes the outline.
                if (mc.player != null && mc.player.isShiftKeyDown() && mc.player.onGround()) {
                    finalOutlineColor = 0x00000000;
                }
                submitNodeCollector.order(6).submitText(poseStack, xOffset, 0f, customName.getVisualOrderText(), false, Font.DisplayMode.SEE_THROUGH, 0xF000F0, 0x00000000, finalBgColor, finalOutlineColor);
                submitNodeCollector.order(6).submitText(poseStack, xOffset, 0f, customName.getVisualOrderText(), false, Font.DisplayMode.NORMAL, 0xF000F0, finalTextColor, 0x00000000, finalOutlineColor);
            }

            poseStack.popPose();
        }
    }

    /**
     * Same test as the server-side sync: the registry name first, then each configured class
     * loaded by name and checked with isAssignableFrom; names that fail to load are skipped.
     */
    private boolean shouldRenderBlockEntity(BlockEntity entity) {
        String registryName = entity.typeHolder().getRegisteredName();

        if (ModConfigs.allowedRegistryNameList != null && ModConfigs.allowedRegistryNameList.contains(registryName)) {
            return true;
        }

        if (ModConfigs.allowedClassNameList != null && !ModConfigs.allowedClassNameList.isEmpty()) {
            Class<?> currentClass = entity.getClass();

            for (String name : ModConfigs.allowedClassNameList) {
                try {
                    Class<?> targetConfiguredClass = Class.forName(name);
                    if (targetConfiguredClass.isAssignableFrom(currentClass)) {
                        return true;
                    }
                } catch (ClassNotFoundException ignored) {}
            }
        }

        return false;
    }
}
