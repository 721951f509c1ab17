// Stand-in for Minecraft's TagValueOutput: stores named values into a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput {
    private final CompoundTag tag = new CompoundTag();

    /**
     * Ignores the reporter and registries.
     */
    public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider registries) {
        return new TagValueOutput();
    }

    public void store(String key, Object value) {
        tag.put(key, value);
    }

    public CompoundTag buildResult() {
        return tag;
    }
}
