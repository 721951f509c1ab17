/*
 * Adds two fields to every block entity render state, making it an INametagStateHolder. The
 * extract hook in BlockEntityRenderDispatcherMixin writes the name and block state, and its submit
 * hook reads them back. Both start null, and a null in either one means no label is drawn.
 */
package mileza.showchestname.mixin;

import mileza.showchestname.accessor.INametagStateHolder;

import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(value = BlockEntityRenderState.class, remap = false)
public class BlockEntityRenderStateMixin implements INametagStateHolder {

    @Unique
    private Component showchestname$customName = null;

    @Unique
    private BlockState showchestname$blockState = null;

    @Override
    public void showchestname$setCustomName(Component name) {
        this.showchestname$customName = name;
    }

    @Override
    public Component showchestname$getCustomName() {
        return this.showchestname$customName;
    }

    @Override
    public void showchestname$setBlockState(BlockState state) {
        this.showchestname$blockState = state;
    }

    @Override
    public BlockState showchestname$getBlockState() {
        return this.showchestname$blockState;
    }
}
