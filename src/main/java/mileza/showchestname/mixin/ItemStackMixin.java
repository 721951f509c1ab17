/*
 * Applies the same "^$@" to § rewrite as the entity mixin to the hover name of every item stack,
 * after the original method has produced it.
 */
package mileza.showchestname.mixin;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * ItemStack Mixin
 * 用于处理物品名称中的控制字符转换
 * 处理物品堆的 getHoverName() 方法
 */
@Mixin(value = ItemStack.class, remap = false)
public class ItemStackMixin
{
    @Inject(method = "getHoverName", at = @At("RETURN"), cancellable = true)
    private void onGetHoverName(CallbackInfoReturnable<Component> cir)
    {
        Component originalName = cir.getReturnValue();
        // A null name is passed through unchanged.
        if (originalName != null)
        {
            String plainText = originalName.getString();
            if (plainText.contains("^$@"))
            {
                // Every occurrence is replaced, so "^$@a^$@lSword" becomes "§a§lSword".
                String coloredString = plainText.replace("^$@", "§");

                // Only the outer component's style survives, because the text of any sibling parts
                // is merged into a single literal.
                Component convertedName = Component.literal(coloredString)
                        .withStyle(originalName.getStyle());

                cir.setReturnValue(convertedName);
            }
        }
    }
}
