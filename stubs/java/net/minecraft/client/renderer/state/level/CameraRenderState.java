// Stand-in for Minecraft's camera render state: where the camera is and how it turns.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class CameraRenderState {
    public Vec3 pos;
    public Quaternionf orientation = new Quaternionf();
}
