/*
 * Checks where a custom name carrying the ^$@ marker is shown with the section sign instead. This
 * covers an item's hover name, a minecart's name, the title of a screen opened from a server
 * packet, and the menu title when a marked ender chest is used on the server side. The last test
 * covers names that must stay as the game has them: unmarked names, a marked name on a plain
 * Entity, and an ender chest used on the client.
 */
package mileza.showchestname;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class NameMarkerTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @Test
    void itemHoverNameShowsColourCodesAndKeepsTheRootStyle() {
        Style gold = Style.EMPTY.withColor(TextColor.fromRgb(0xFFAA00));
        ItemStack stack = new ItemStack(Component.literal("Chest"));
        stack.set(DataComponents.CUSTOM_NAME, Component.literal("^$@6Loot").withStyle(gold));
        assertEquals("§6Loot", stack.getHoverName().getString());
        // assertSame: the rewritten name must reuse the original Style object, not an equal copy.
        assertSame(gold, stack.getHoverName().getStyle());
    }

    @Test
    void minecartNameShowsColourCodes() {
        AbstractMinecart minecart = new AbstractMinecart() {};
        minecart.setCustomName(Component.literal("^$@aCart"));
        assertEquals("§aCart", minecart.getCustomName().getString());
    }

    @Test
    void openedScreenIsTitledWithColourCodes() {
        new ClientPacketListener().handleOpenScreen(new ClientboundOpenScreenPacket(1, MenuType.GENERIC_9x3, Component.literal("^$@6Loot")));
        assertEquals("§6Loot", Minecraft.getInstance().screen.getTitle().getString());
    }

    @Test
    void markedEnderChestOpensTheOwnEnderInventoryTitledWithColourCodes() {
        Player player = new Player();
        assertEquals(InteractionResult.SUCCESS, useEnderChest(false, "^$@5Vault", player));
        assertEquals("§5Vault", player.menuTitle.getString());
        // A three-row menu over the player's own ender inventory, tied to the chest at POS.
        assertEquals(3, player.containerMenu.rows());
        assertSame(player.getEnderChestInventory(), player.containerMenu.container());
        assertEquals(POS, player.getEnderChestInventory().activeChest.getBlockPos());
    }

    @Test
    void namesWithoutTheMarkerOnOtherEntitiesOrOnTheClientStayAsTheGameHasThem() {
        ItemStack plain = new ItemStack(Component.literal("Chest"));
        plain.set(DataComponents.CUSTOM_NAME, Component.literal("Loot"));
        assertEquals("Loot", plain.getHoverName().getString());

        // Only some entity kinds are rewritten; a plain Entity keeps the marker.
        Entity pig = new Entity();
        pig.setCustomName(Component.literal("^$@aPig"));
        assertEquals("^$@aPig", pig.getCustomName().getString());

        Component title = Component.literal("Loot");
        new ClientPacketListener().handleOpenScreen(new ClientboundOpenScreenPacket(1, MenuType.GENERIC_9x3, title));
        // An unmarked title must come back as the very same object.
        assertSame(title, Minecraft.getInstance().screen.getTitle());

        Player player = new Player();
        useEnderChest(false, "Vault", player);
        // When the name is unmarked, the custom name is not used and the title stays Ender Chest.
        assertEquals("Ender Chest", player.menuTitle.getString());
        // The same player is reused and keeps its previous title unless something sets it, so this
        // shows only that the client-side use did not title it §5Vault.
        useEnderChest(true, "^$@5Vault", player);
        assertEquals("Ender Chest", player.menuTitle.getString());
    }

    /**
     * Builds an ender chest at POS whose name lives only in its component map, puts it in a Level
     * of the given side and uses it without an item.
     */
    private static InteractionResult useEnderChest(boolean clientSide, String name, Player player) {
        Level level = new Level(clientSide);
        EnderChestBlockEntity enderChest = new EnderChestBlockEntity(POS, new BlockState(new EnderChestBlock()));
        enderChest.setComponents(DataComponentMap.builder().set(DataComponents.CUSTOM_NAME, Component.literal(name)).build());
        level.setBlockEntity(enderChest);
        return new EnderChestBlock().useWithoutItem(enderChest.getBlockState(), level, POS, player, new BlockHitResult());
    }
}
