// Stand-in for Minecraft's Entity: its custom name and the sneaking and on-ground flags.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
    private Component customName;
    private boolean shiftKeyDown;
    private boolean onGround;

    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(Component customName) {
        this.customName = customName;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }
}
