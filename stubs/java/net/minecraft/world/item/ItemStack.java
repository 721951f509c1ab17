// Stand-in for Minecraft's ItemStack: its components, and a hover name that falls back to the item's name.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;

public class ItemStack {
    private final Component itemName;
    private DataComponentMap components = DataComponentMap.EMPTY;

    public ItemStack(Component itemName) {
        this.itemName = itemName;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components = DataComponentMap.builder().addAll(components).set(type, value).build();
    }

    public Component getHoverName() {
        Component customName = components.get(DataComponents.CUSTOM_NAME);
        return customName != null ? customName : itemName;
    }
}
