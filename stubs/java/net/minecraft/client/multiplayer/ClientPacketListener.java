// Stand-in for Minecraft's client packet handler: an open-screen packet opens a screen with its title.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;

public class ClientPacketListener {
    public void handleOpenScreen(ClientboundOpenScreenPacket packet) {
        Minecraft.getInstance().screen = new Screen(packet.getTitle());
    }
}
