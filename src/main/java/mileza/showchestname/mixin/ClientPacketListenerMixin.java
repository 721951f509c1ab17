/*
 * Edits the open-screen packet before the client handles it. If the title's text contains the
 * marker ^$@, a copy of the packet is built with the marker replaced by the section sign, so a
 * renamed container shows its formatted title. A null packet, or one without the marker, is
 * returned unchanged.
 */
package mileza.showchestname.mixin;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(value = ClientPacketListener.class, remap = false)
public class ClientPacketListenerMixin {

    @ModifyVariable(method = "handleOpenScreen", at = @At("HEAD"), argsOnly = true)
    private ClientboundOpenScreenPacket onHandleOpenScreen(ClientboundOpenScreenPacket packet) {
        if (packet == null) return null;

        Component title = packet.getTitle();

        if (title != null) {
            String plainText = title.getString();
            if (plainText.contains("^$@")) {
                String coloredString = plainText.replace("^$@", "§");
                // Only the flattened text is kept; the original title's style and structure are
                // dropped.
                Component coloredTitle = Component.literal(coloredString);

                return new ClientboundOpenScreenPacket(packet.getContainerId(), packet.getType(), coloredTitle);
            }
        }

        return packet;
    }

}
