// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BaseContainerBlockEntity implements LidBlockEntity {
    public ChestBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityType.CHEST, pos, blockState);
    }
}
