// Stand-in for Minecraft's ChestBlock: its properties, and a LEFT or RIGHT half joined with the chest beside it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.Property;

public class ChestBlock extends Block {
    public static final Property<ChestType> TYPE = new Property<>();
    public static final Property<Direction> FACING = new Property<>();

    /**
     * Ignores ignoreBlocked and pairs with any container beside it; Minecraft checks for a blocked
     * lid and a matching chest half.
     */
    public static Container getContainer(ChestBlock block, BlockState state, Level level, BlockPos pos, boolean ignoreBlocked) {
        Container chest = (Container) level.getBlockEntity(pos);
        ChestType type = state.getValue(TYPE);
        if (type == ChestType.SINGLE) return chest;
        Direction facing = state.getValue(FACING);
        Direction toOther = type == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
        return level.getBlockEntity(pos.relative(toOther)) instanceof Container other ? new CompoundContainer(chest, other) : chest;
    }
}
