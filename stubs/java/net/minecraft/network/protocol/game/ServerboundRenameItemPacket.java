// Stand-in for Minecraft's anvil rename packet.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ServerboundRenameItemPacket implements Packet<Object> {
    private final String name;

    public ServerboundRenameItemPacket(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
