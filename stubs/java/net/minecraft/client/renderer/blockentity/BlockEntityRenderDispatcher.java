// Stand-in for Minecraft's block entity renderer: extracts a state at the entity's place and draws nothing of its own.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

public class BlockEntityRenderDispatcher {
    public BlockEntityRenderState tryExtractRenderState(BlockEntity blockEntity, float partialTicks, ModelFeatureRenderer.CrumblingOverlay breakProgress, Frustum frustum) {
        BlockEntityRenderState state = new BlockEntityRenderState();
        state.blockPos = blockEntity.getBlockPos();
        return state;
    }

    /**
     * Empty here; Minecraft passes the state to the block entity's renderer.
     */
    public void submit(BlockEntityRenderState state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
    }
}
