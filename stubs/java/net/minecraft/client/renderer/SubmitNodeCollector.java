// Stand-in for Minecraft's render submission: keeps each text with its pose, colours and mode.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.List;

public class SubmitNodeCollector {
    public record Text(Matrix4f pose, float x, String text, Font.DisplayMode mode, int color, int backgroundColor, int outlineColor) {}

    public final List<Text> texts = new ArrayList<>();

    public SubmitNodeCollector order(int order) {
        return this;
    }

    public void submitText(PoseStack poseStack, float x, float y, String text, boolean dropShadow, Font.DisplayMode mode, int light, int color, int backgroundColor, int outlineColor) {
        // Records instead of drawing; y, shadow, light and order are dropped.
        texts.add(new Text(new Matrix4f(poseStack.last().pose()), x, text, mode, color, backgroundColor, outlineColor));
    }
}
