// Stand-in for Minecraft's level renderer: extracts a block entity's render state and submits it at the block's place.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class LevelRenderer {
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();

    public void submitBlockEntity(BlockEntity blockEntity, CameraRenderState camera, SubmitNodeCollector collector) {
        BlockEntityRenderState state = blockEntityRenderDispatcher.tryExtractRenderState(blockEntity, 0, null, new Frustum());
        BlockPos pos = blockEntity.getBlockPos();
        PoseStack poseStack = new PoseStack();
        // Absolute coordinates here; Minecraft translates by the block's offset from the camera.
        poseStack.translate(pos.getX(), pos.getY(), pos.getZ());
        blockEntityRenderDispatcher.submit(state, poseStack, collector, camera);
    }
}
