// Stand-in for Minecraft's data component type, known by its registered name.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
    @Override
    public String toString() {
        return name;
    }
}
