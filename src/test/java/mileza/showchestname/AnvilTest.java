/*
 * Checks both ends of anvil renaming. The section sign (167) counts as an allowed chat character
 * only while an AnvilScreen is open. Each rename packet sent through Connection has every section
 * sign swapped for the ^$@ marker, while other names and other packets pass through unchanged.
 */
package mileza.showchestname;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;
import net.minecraft.util.StringUtil;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AnvilTest {
    @Test
    void sectionSignIsAllowedOnlyWhileAnAnvilIsOpen() {
        Minecraft.getInstance().screen = new AnvilScreen(Component.literal("Repair & Name"));
        assertTrue(StringUtil.isAllowedChatCharacter(167));
        assertTrue(StringUtil.isAllowedChatCharacter('a'));
        assertFalse(StringUtil.isAllowedChatCharacter(7));
        Minecraft.getInstance().screen = new Screen(Component.literal("Chat"));
        assertFalse(StringUtil.isAllowedChatCharacter(167));
        // Also resets the shared client singleton, so later tests start with no screen; a null
        // screen must reject the sign as well.
        Minecraft.getInstance().screen = null;
        assertFalse(StringUtil.isAllowedChatCharacter(167));
    }

    @Test
    void renamePacketGoesOutWithTheMarkerForEachSectionSign() {
        Connection connection = new Connection();
        Packet<?> other = new Packet<>() {};
        // Two signs in, two markers out: §6Lo§lot is sent as ^$@6Lo^$@lot.
        connection.send(new ServerboundRenameItemPacket("§6Lo§lot"));
        connection.send(new ServerboundRenameItemPacket("Loot"));
        connection.send(other);
        assertEquals("^$@6Lo^$@lot", ((ServerboundRenameItemPacket) connection.sent.get(0)).getName());
        assertEquals("Loot", ((ServerboundRenameItemPacket) connection.sent.get(1)).getName());
        assertSame(other, connection.sent.get(2));
    }
}
