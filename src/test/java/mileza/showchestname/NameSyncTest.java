/*
 * Checks that allowed, named block entities send their custom name to the client. The tags of
 * getUpdatePacket and getUpdateTag both hold a components map with CUSTOM_NAME, whether the name
 * was set directly or only through the component map. A furnace, which is not allowed, and an
 * unnamed chest keep a null packet and an empty tag. A configured class name that does not load
 * must be passed over so that later entries still match.
 */
package mileza.showchestname;

import mileza.showchestname.config.ModConfigs;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class NameSyncTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final BlockState STATE = new BlockState(new Block());

    @Test
    void namedChestSendsItsNameInTheUpdatePacket() {
        ChestBlockEntity chest = new ChestBlockEntity(POS, STATE);
        chest.setCustomName(Component.literal("^$@6Loot"));
        DataComponentMap components = chest.components();
        ClientboundBlockEntityDataPacket packet = (ClientboundBlockEntityDataPacket) chest.getUpdatePacket();
        // The marker goes out raw; only the client shows it as the section sign.
        assertEquals("^$@6Loot", customName(packet.getTag()));
        // getUpdateTag is given null registries, so the name must be written without them.
        assertEquals("^$@6Loot", customName(chest.getUpdateTag(null)));
        // Building the sync data must leave the entity's own component map in place.
        assertSame(components, chest.components());
    }

    @Test
    void shulkerBoxIsSyncedByRegistryNameAndEnderChestByClassFromItsComponent() {
        ShulkerBoxBlockEntity shulker = new ShulkerBoxBlockEntity(POS, STATE);
        shulker.setCustomName(Component.literal("Tools"));
        assertEquals("Tools", customName(shulker.getUpdateTag(null)));

        EnderChestBlockEntity enderChest = new EnderChestBlockEntity(POS, STATE);
        // Here the name exists only in the component map, with no setCustomName call.
        enderChest.setComponents(DataComponentMap.builder().set(DataComponents.CUSTOM_NAME, Component.literal("Vault")).build());
        assertEquals("Vault", customName(((ClientboundBlockEntityDataPacket) enderChest.getUpdatePacket()).getTag()));
    }

    @Test
    void entitiesNotAllowedOrUnnamedKeepTheGameAnswers() {
        BlockEntity furnace = new BlockEntity(new BlockEntityType("minecraft:furnace"), POS, STATE);
        furnace.setComponents(DataComponentMap.builder().set(DataComponents.CUSTOM_NAME, Component.literal("Smelter")).build());
        for (BlockEntity blockEntity : List.of(furnace, new ChestBlockEntity(POS, STATE))) {
            assertNull(blockEntity.getUpdatePacket());
            assertTrue(blockEntity.getUpdateTag(null).isEmpty());
        }
    }

    @Test
    void classNameThatDoesNotResolveIsSkipped() {
        Set<String> configured = ModConfigs.allowedClassNameList;
        // Ordered so that the name that does not resolve is tried first, before LidBlockEntity.
        ModConfigs.allowedClassNameList = new LinkedHashSet<>(List.of("no.such.Chest", "net.minecraft.world.level.block.entity.LidBlockEntity"));
        try {
            ChestBlockEntity chest = new ChestBlockEntity(POS, STATE);
            chest.setCustomName(Component.literal("Loot"));
            assertEquals("Loot", customName(chest.getUpdateTag(null)));
        } finally {
            // Restored in finally so that a failure here cannot leak into other tests.
            ModConfigs.allowedClassNameList = configured;
        }
    }

    private static String customName(CompoundTag tag) {
        // A missing components entry or a missing name ends in a NullPointerException, which fails
        // the calling test.
        Component name = ((DataComponentMap) tag.get("components")).get(DataComponents.CUSTOM_NAME);
        return name.getString();
    }
}
