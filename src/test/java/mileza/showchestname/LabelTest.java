/*
 * Renders a block entity through LevelRenderer with the camera a given distance away and checks
 * the label texts it submits, each flattened by describe into text, mode and three hex colours. By
 * default a named chest yields two submissions at the same pose: a see-through pass with invisible
 * text over the translucent background, then a normal pass in opaque white. Distance, sneaking and
 * the see-through option scale or change these colours. Tests change the shared client player and
 * ModConfigs fields, which restore puts back after each one.
 */
package mileza.showchestname;

import mileza.showchestname.config.ModConfigs;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import standin.ExampleClient;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LabelTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    @AfterEach
    void restore() {
        Minecraft.getInstance().player = null;
        ModConfigs.canSeeNameThroughBlocks = ModConfigs.canSeeNameThroughBlocks_DEFAULT;
        ModConfigs.outlineColor = ModConfigs.outlineColor_DEFAULT;
    }

    @Test
    void namedChestGetsOneCentredLabelInTwoPasses() {
        // The stored marker is shown as the section sign, so the text reads §6Loot.
        List<SubmitNodeCollector.Text> texts = render(single("^$@6Loot"), 5);
        assertEquals(List.of("§6Loot SEE_THROUGH 0 3F000000 0", "§6Loot NORMAL FFFFFFFF 0 0"), describe(texts));
        // Anchored at the block's centre in x and z and two blocks above its base: 64 + 2 = 66.
        assertEquals(new Vector3f(0.5f, 66, 0.5f), texts.get(0).pose().transformPosition(new Vector3f()));
        // §6Loot is 6 characters at 6 pixels each in this Font, so it is 36 wide and x = -36 / 2 =
        // -18 centres it.
        assertEquals(-18, texts.get(0).x());
    }

    @Test
    void doubleChestIsLabelledOnceOverTheMiddleWhicheverHalfIsNamed() {
        for (boolean leftNamed : new boolean[] {true, false}) {
            Level level = new Level(true);
            ChestBlockEntity left = ExampleClient.chest(level, POS, ChestType.LEFT, leftNamed ? "Loot" : null);
            ChestBlockEntity right = ExampleClient.chest(level, new BlockPos(1, 64, 0), ChestType.RIGHT, leftNamed ? null : "Loot");
            List<SubmitNodeCollector.Text> texts = render(left, 5);
            assertEquals(List.of("Loot SEE_THROUGH 0 3F000000 0", "Loot NORMAL FFFFFFFF 0 0"), describe(texts));
            // x = 1 lies midway between the halves' centres, 0.5 and 1.5, whichever half holds the
            // name.
            assertEquals(new Vector3f(1, 66, 0.5f), texts.get(0).pose().transformPosition(new Vector3f()));
            // The right half submits nothing, so the pair gets exactly one label.
            assertTrue(render(right, 5).isEmpty());
        }
    }

    @Test
    void labelFadesFromTwentyBlocksAndIsGoneBeyondThirtyTwo() {
        // 26 is halfway from 20 to 32, and both alphas halve: 0xFF to 0x7F and 0x3F to 0x1F. At 33
        // nothing is drawn.
        assertEquals(List.of("Loot SEE_THROUGH 0 1F000000 0", "Loot NORMAL 7FFFFFFF 0 0"), describe(render(single("Loot"), 26)));
        assertTrue(render(single("Loot"), 33).isEmpty());
    }

    @Test
    void sneakingOnTheGroundQuartersTheAlphaAndDropsTheOutline() {
        ModConfigs.outlineColor = 0xFF00FF00;
        Player player = new Player();
        Minecraft.getInstance().player = player;
        player.setShiftKeyDown(true);
        // Sneaking in the air changes nothing; the outline still shows.
        assertEquals(List.of("Loot SEE_THROUGH 0 3F000000 FF00FF00", "Loot NORMAL FFFFFFFF 0 FF00FF00"), describe(render(single("Loot"), 5)));
        player.setOnGround(true);
        // On the ground the alpha drops to a quarter, 0xFF to 0x3F and 0x3F to 0x0F (printed
        // F000000), and the outline becomes 0.
        assertEquals(List.of("Loot SEE_THROUGH 0 F000000 0", "Loot NORMAL 3FFFFFFF 0 0"), describe(render(single("Loot"), 5)));
    }

    @Test
    void seeThroughModeDrawsTheTextInOnePassInItsOwnColour() {
        ModConfigs.canSeeNameThroughBlocks = true;
        ChestBlockEntity chest = single(null);
        chest.setCustomName(Component.literal("Loot").withStyle(Style.EMPTY.withColor(TextColor.fromRgb(0xFFAA00))));
        // A single see-through pass now carries the style's colour 0xFFAA00 at full alpha.
        assertEquals(List.of("Loot SEE_THROUGH FFFFAA00 3F000000 0"), describe(render(chest, 5)));
    }

    @Test
    void containerKeyNamesUnnamedChestsAndEntitiesNotAllowedGetNoLabel() {
        BlockEntity furnace = new BlockEntity(new BlockEntityType("minecraft:furnace"), POS, new BlockState(new Block()));
        furnace.setComponents(DataComponentMap.builder().set(DataComponents.CUSTOM_NAME, Component.literal("Smelter")).build());
        // The furnace is not an allowed entity, even though it has a custom name.
        assertTrue(render(furnace, 5).isEmpty());
        // A name equal to the translation key container.chestDouble gets no label.
        assertTrue(render(single("container.chestDouble"), 5).isEmpty());
        assertTrue(render(single(null), 5).isEmpty());
    }

    private static ChestBlockEntity single(String name) {
        return ExampleClient.chest(new Level(true), POS, ChestType.SINGLE, name);
    }

    /** Submits as the level renderer does, from a camera that many blocks south. */
    private static List<SubmitNodeCollector.Text> render(BlockEntity blockEntity, double distance) {
        BlockPos pos = blockEntity.getBlockPos();
        CameraRenderState camera = new CameraRenderState();
        camera.pos = new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5 + distance);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        new LevelRenderer().submitBlockEntity(blockEntity, camera, collector);
        return collector.texts;
    }

    private static List<String> describe(List<SubmitNodeCollector.Text> texts) {
        // %X prints without leading zeros, so 0 shows as 0 and 0x0F000000 as F000000.
        return texts.stream().map(text -> String.format("%s %s %X %X %X", text.text(), text.mode(), text.color(), text.backgroundColor(), text.outlineColor())).toList();
    }
}
