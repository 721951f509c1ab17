// Stand-in for Minecraft's registry holder: a value known by its registered name.
package net.minecraft.core;

public interface Holder<T> {
    String getRegisteredName();
}
