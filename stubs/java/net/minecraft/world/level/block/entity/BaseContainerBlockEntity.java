// Stand-in for Minecraft's BaseContainerBlockEntity: a container block entity with a custom name.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.block.state.BlockState;

public class BaseContainerBlockEntity extends BlockEntity implements Container, Nameable {
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType type, BlockPos pos, BlockState blockState) {
        super(type, pos, blockState);
    }

    public void setCustomName(Component name) {
        this.name = name;
    }

    @Override
    public Component getCustomName() {
        return name;
    }
}
