// Stand-in for Minecraft's network packet, for the listener that handles it.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
