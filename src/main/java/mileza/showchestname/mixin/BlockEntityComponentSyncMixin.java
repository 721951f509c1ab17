/*
 * Makes selected block entities send their custom name to clients. Both hooks first call
 * shouldSyncBlockEntity, which accepts an entity whose registered type name is in the configured
 * registry set or whose class extends or implements a configured class. For accepted entities,
 * getUpdateTag is replaced by a full save that includes the name. getUpdatePacket is also forced
 * to return a data packet whenever a name exists, so the client renderer has a name to show.
 */
package mileza.showchestname.mixin;

import mileza.showchestname.config.ModConfigs;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Nameable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BlockEntity.class, remap = false)
public class BlockEntityComponentSyncMixin {

    /**
     * The block entity's own component map, reached directly; it may be null, and every use here
     * checks for that.
     */
    @Shadow private DataComponentMap components;

    @Inject(method = "getUpdateTag", at = @At("HEAD"), cancellable = true)
    private void onGetUpdateTag(HolderLookup.Provider registries, CallbackInfoReturnable<CompoundTag> cir) {
        BlockEntity self = (BlockEntity) (Object) this;

        if (!shouldSyncBlockEntity(self)) return;

        Component customName = null;
        // The Nameable name takes precedence, and the CUSTOM_NAME component is only a fallback.
        if (self instanceof Nameable nameable && nameable.hasCustomName()) {
            customName = nameable.getCustomName();
        }
        if (customName == null && components != null && components.has(DataComponents.CUSTOM_NAME)) {
            customName = components.get(DataComponents.CUSTOM_NAME);
        }

        if (customName != null) {
            try {
                TagValueOutput output = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, registries);
                DataComponentMap synchronizedComponents = DataComponentMap.builder()
                        .addAll(components != null ? components : DataComponentMap.EMPTY)
                        .set(DataComponents.CUSTOM_NAME, customName)
                        .build();
                // The merged map is installed only for the save and then swapped back, so the name
                // is written into the tag while the live components end up as before.
                DataComponentMap originalComponents = this.components;
                self.setComponents(synchronizedComponents);
                self.saveWithFullMetadata(output);
                self.setComponents(originalComponents);
                // Setting a return value cancels the vanilla method; if the save throws, no value
                // is set and vanilla getUpdateTag runs instead.
                cir.setReturnValue(output.buildResult());
            } catch (Exception e) {}
        }
    }

    @Inject(method = "getUpdatePacket", at = @At("HEAD"), cancellable = true)
    private void onGetUpdatePacket(CallbackInfoReturnable<Packet<ClientGamePacketListener>> cir) {
        BlockEntity self = (BlockEntity) (Object) this;
        if (!shouldSyncBlockEntity(self)) return;

        boolean hasName = false;
        if (self instanceof Nameable nameable && nameable.hasCustomName()) hasName = true;
        if (this.components != null && this.components.has(DataComponents.CUSTOM_NAME)) hasName = true;

        if (hasName) {
            // A name from either source is enough; without one, vanilla decides whether a packet
            // is sent.
            cir.setReturnValue(ClientboundBlockEntityDataPacket.create(self));
        }
    }

    /**
     * Example: with the default registry entry, an entity registered as minecraft:shulker_box is
     * accepted at once. Otherwise each configured class name is loaded with Class.forName on every
     * call, and names that cannot be loaded are skipped.
     */
    private boolean shouldSyncBlockEntity(BlockEntity entity) {
        String registryName = entity.typeHolder().getRegisteredName();

        if (ModConfigs.allowedRegistryNameList != null && ModConfigs.allowedRegistryNameList.contains(registryName)) {
            return true;
        }

        if (ModConfigs.allowedClassNameList != null && !ModConfigs.allowedClassNameList.isEmpty()) {
            Class<?> currentClass = entity.getClass();
            for (String configuredClassName : ModConfigs.allowedClassNameList) {
                try {
                    Class<?> targetConfiguredClass = Class.forName(configuredClassName);
                    if (targetConfiguredClass.isAssignableFrom(currentClass)) {
                        return true;
                    }
                } catch (ClassNotFoundException ignored) {}
            }
        }

        return false;
    }
}
