// Stand-in for Minecraft's block entity types, known by their registered names.
package net.minecraft.world.level.block.entity;

public record BlockEntityType(String registeredName) {
    public static final BlockEntityType CHEST = new BlockEntityType("minecraft:chest");
    public static final BlockEntityType ENDER_CHEST = new BlockEntityType("minecraft:ender_chest");
    public static final BlockEntityType SHULKER_BOX = new BlockEntityType("minecraft:shulker_box");
}
