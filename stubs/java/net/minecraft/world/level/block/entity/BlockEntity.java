// Stand-in for Minecraft's BlockEntity: its type, place, state, level and components; the game's
// own update tag is empty and it sends no update packet.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueOutput;

public class BlockEntity {
    private final BlockEntityType type;
    private final BlockPos worldPosition;
    private final BlockState blockState;
    private Level level;
    private DataComponentMap components = DataComponentMap.EMPTY;

    public BlockEntity(BlockEntityType type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.worldPosition = pos;
        this.blockState = blockState;
    }

    public Holder<BlockEntityType> typeHolder() {
        return type::registeredName;
    }

    public BlockPos getBlockPos() {
        return worldPosition;
    }

    public BlockState getBlockState() {
        return blockState;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public DataComponentMap components() {
        return components;
    }

    public void setComponents(DataComponentMap components) {
        this.components = components;
    }

    /**
     * Writes no subclass data, unlike Minecraft, which also saves each subclass's own fields.
     */
    public void saveWithFullMetadata(TagValueOutput output) {
        output.store("id", type.registeredName());
        // Stores the BlockPos as one value, where Minecraft writes separate x, y and z entries.
        output.store("pos", worldPosition);
        output.store("components", components);
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return new CompoundTag();
    }

    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return null;
    }
}
