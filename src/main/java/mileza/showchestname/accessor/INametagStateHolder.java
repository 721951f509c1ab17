/*
 * Declares two extra slots, a custom name and a block state, that a render state carries from
 * extraction to nametag drawing.
 */
package mileza.showchestname.accessor;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public interface INametagStateHolder {
    void showchestname$setCustomName(Component name);
    Component showchestname$getCustomName();
    void showchestname$setBlockState(BlockState state);
    BlockState showchestname$getBlockState();
}
