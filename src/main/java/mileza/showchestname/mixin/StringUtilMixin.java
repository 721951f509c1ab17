/*
 * Lets the section sign pass the chat character check while an anvil screen is open, so names
 * typed there can hold formatting codes. Any other character, or any other screen, falls through
 * to the normal check.
 */
package mileza.showchestname.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.util.StringUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * StringUtil Mixin
 * 用于允许在铁砧中输入控制字符(§)
 * 绕过聊天系统对控制字符的过滤
 */
@Mixin(value = StringUtil.class, remap = false)
public class StringUtilMixin
{
    @Inject(method = "isAllowedChatCharacter", at = @At("HEAD"), cancellable = true)
    private static void onCheckAllowedCharacter(int codePoint, CallbackInfoReturnable<Boolean> cir)
    {
        // 167 is the code point of §, the same sign the other mixins produce.
        if (codePoint != 167)
        {
            return;
        }
        // The open screen is read at call time, not when the mixin loads.
        if (!(Minecraft.getInstance().screen instanceof AnvilScreen))
        {
            return;
        }
        // Setting a value at HEAD cancels the original check, which is why cancellable is set.
        cir.setReturnValue(true);
    }
}
