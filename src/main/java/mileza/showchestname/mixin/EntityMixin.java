/*
 * Rewrites the custom name returned for container entities and minecarts, replacing each "^$@"
 * marker with the § formatting sign so a stored name can carry colour codes. It runs after the
 * original getter and swaps the result only when the marker is present.
 */
package mileza.showchestname.mixin;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.ContainerEntity;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Entity 基类 Mixin
 * 用于处理所有 Entity 的 getCustomName() 方法
 * 专门处理容器实体和矿车
 */
@Mixin(value = Entity.class, remap = false)
public class EntityMixin
{
    @Inject(method = "getCustomName", at = @At("RETURN"), cancellable = true)
    private void onGetCustomName(CallbackInfoReturnable<Component> cir)
    {
        // The double cast through Object is needed because the mixin class only becomes part of
        // Entity at runtime.
        Entity self = (Entity)(Object)this;
        // Every other kind of entity keeps whatever getCustomName returned.
        if (!(self instanceof ContainerEntity || self instanceof AbstractMinecart))
        {
            return;
        }
        Component originalName = cir.getReturnValue();
        // Null means the entity has no custom name, so nothing is replaced.
        if (originalName != null)
        {
            // getString flattens the component and all its siblings into one plain string.
            String plainText = originalName.getString();
            if (plainText.contains("^$@"))
            {
                String coloredString = plainText.replace("^$@", "§");
                // Only the root style is copied, so styles set on sibling parts are dropped; for
                // example "^$@cChest" becomes "§cChest" with the outer style.
                Component convertedName = Component.literal(coloredString)
                        .withStyle(originalName.getStyle());
                cir.setReturnValue(convertedName);
            }
        }
    }
}
