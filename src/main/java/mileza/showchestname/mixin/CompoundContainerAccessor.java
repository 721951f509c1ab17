/*
 * Exposes the two halves held inside a CompoundContainer, so the nametag lookup can read each
 * half's custom name.
 */
package mileza.showchestname.mixin;

import net.minecraft.world.CompoundContainer;
import net.minecraft.world.Container;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = CompoundContainer.class, remap = false)
public interface CompoundContainerAccessor {
    @Accessor("container1")
    Container showchestname$getContainer1();

    @Accessor("container2")
    Container showchestname$getContainer2();
}
