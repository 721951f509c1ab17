// The example client: plays each job once on the stand-in game; its argument is the anvil's name.
package standin;

import mileza.showchestname.setup.MatrixConverter;
import mileza.showchestname.setup.ModSetup;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ServerboundRenameItemPacket;
import net.minecraft.util.StringUtil;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.EnderChestBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import org.joml.Matrix3x2fStack;
import org.joml.Vector3f;

import java.util.List;

public class ExampleClient {
    public static void main(String[] args) {
        // Job 1: NeoForge constructs the @Mod class with the mod's event bus.
        new ModSetup(BusBuilder.builder().build());

        // Jobs 4 and 5: the name is typed at an open anvil and sent to the server.
        String typed = args.length > 0 && !args[0].isEmpty() ? args[0] : "§6Loot";
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.screen = new AnvilScreen(Component.literal("Repair & Name"));
        StringBuilder allowed = new StringBuilder();
        typed.codePoints().forEach(c -> allowed.appendCodePoint(StringUtil.isAllowedChatCharacter(c) ? c : '_'));
        Connection connection = new Connection();
        connection.send(new ServerboundRenameItemPacket(typed));
        String renamed = ((ServerboundRenameItemPacket) connection.sent.get(0)).getName();
        System.out.println("anvil allows: " + allowed + "; rename packet sent: " + renamed);

        // Job 2: the server places a chest with the name the anvil left and syncs it.
        Level server = new Level(false);
        ChestBlockEntity chest = chest(server, new BlockPos(0, 64, 0), ChestType.SINGLE, renamed);
        System.out.println("update packet tag: " + ((ClientboundBlockEntityDataPacket) chest.getUpdatePacket()).getTag());

        // Job 3: a double chest and a shulker box seen from a few blocks away.
        Level client = new Level(true);
        ShulkerBoxBlockEntity shulker = new ShulkerBoxBlockEntity(new BlockPos(4, 64, 0), new BlockState(new Block()));
        shulker.setCustomName(Component.literal("Tools"));
        CameraRenderState camera = new CameraRenderState();
        camera.pos = new Vec3(2, 65, 5);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        for (BaseContainerBlockEntity seen : List.of(chest(client, new BlockPos(0, 64, 0), ChestType.LEFT, null), chest(client, new BlockPos(1, 64, 0), ChestType.RIGHT, renamed), shulker)) {
            new LevelRenderer().submitBlockEntity(seen, camera, collector);
        }
        for (SubmitNodeCollector.Text text : collector.texts) {
            System.out.printf("label at %s: %s %s colour %08X background %08X outline %08X%n", text.pose().transformPosition(new Vector3f()), text.text(), text.mode(), text.color(), text.backgroundColor(), text.outlineColor());
        }

        // Jobs 6a to 6d: the marked name shown on an item, a minecart, a screen and an ender chest.
        ItemStack item = new ItemStack(Component.literal("Chest"));
        item.set(DataComponents.CUSTOM_NAME, Component.literal(renamed));
        AbstractMinecart minecart = new AbstractMinecart() {};
        minecart.setCustomName(Component.literal(renamed));
        new ClientPacketListener().handleOpenScreen(new ClientboundOpenScreenPacket(2, MenuType.GENERIC_9x3, Component.literal(renamed)));
        System.out.println("item: " + item.getHoverName() + "; minecart: " + minecart.getCustomName() + "; screen: " + minecraft.screen.getTitle());
        EnderChestBlockEntity enderChest = new EnderChestBlockEntity(new BlockPos(0, 64, 3), new BlockState(new EnderChestBlock()));
        enderChest.setComponents(DataComponentMap.builder().set(DataComponents.CUSTOM_NAME, Component.literal(renamed)).build());
        server.setBlockEntity(enderChest);
        Player player = new Player();
        Object result = new EnderChestBlock().useWithoutItem(enderChest.getBlockState(), server, enderChest.getBlockPos(), player, new BlockHitResult());
        System.out.println("ender chest: " + result + ", " + player.containerMenu.rows() + " rows titled " + player.menuTitle);

        // Job 7: a GUI matrix turned into a pose.
        Matrix3x2fStack gui = new Matrix3x2fStack(2);
        gui.translation(5, 7).scale(2);
        System.out.println("matrix maps (1, 1) to " + MatrixConverter.toPoseStack(gui).last().pose().transformPosition(new Vector3f(1, 1, 0)));
    }

    /** Places a chest facing north, named when a name is given. */
    public static ChestBlockEntity chest(Level level, BlockPos pos, ChestType type, String name) {
        ChestBlockEntity chest = new ChestBlockEntity(pos, new BlockState(new ChestBlock()).setValue(ChestBlock.TYPE, type).setValue(ChestBlock.FACING, Direction.NORTH));
        if (name != null) chest.setCustomName(Component.literal(name));
        level.setBlockEntity(chest);
        return chest;
    }
}
