// Stand-in for Minecraft's Nameable.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component getCustomName();

    default boolean hasCustomName() {
        return getCustomName() != null;
    }
}
