// Stand-in for Minecraft's LidBlockEntity: a block entity with a lid, such as a chest.
package net.minecraft.world.level.block.entity;

public interface LidBlockEntity {
}
