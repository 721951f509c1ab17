/*
 * Rewrites outgoing item rename packets: when the typed name contains the section sign, a new
 * packet is sent with the marker ^$@ in its place. Every other packet passes through unchanged.
 * The screen-title, ender chest and nametag code later turn the marker back into the section sign
 * for display.
 */
package mileza.showchestname.mixin;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = Connection.class, remap = false)
public class AnvilPacketFilterMixin {

    @ModifyVariable(method = "send(Lnet/minecraft/network/protocol/Packet;)V", at = @At("HEAD"), argsOnly = true)
    private Packet<?> onModifyOutboundPacket(Packet<?> packet) {
        if (packet instanceof ServerboundRenameItemPacket renamePacket) {
            String name = renamePacket.getName();
            if (name != null && name.contains("§")) {
                return new ServerboundRenameItemPacket(name.replace("§", "^$@"));
            }
        }
        return packet;
    }
}
