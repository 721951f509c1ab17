/*
 * Tests ModConfigs.registerConfigs against config/showchestnameconfig.properties under the working
 * directory. An edited file is read back into the static fields, a value that does not parse falls
 * back to its default, and a missing file is rewritten with five default entries.
 * ClassLoaderUtil's list parsers are checked directly.
 */
package mileza.showchestname;

import mileza.showchestname.config.ModConfigs;
import mileza.showchestname.setup.ClassLoaderUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModConfigsTest {
    private static final Path FILE = Path.of("config", "showchestnameconfig.properties");

    @AfterEach
    void restoreDefaults() throws IOException {
        // Deleting before re-registering makes registerConfigs write the defaults again, so both
        // the fields and the file are reset for the next test.
        Files.deleteIfExists(FILE);
        ModConfigs.registerConfigs();
    }

    @Test
    void editedFileIsReadBackAndAnUnreadableValueFallsBack() throws IOException {
        Files.createDirectories(FILE.getParent());
        // "dark" is not a number, so backgroundColor must fall back to 0x3F000000; the .class
        // suffix on the class name is expected to be stripped.
        Files.writeString(FILE, "can_see_name_through_blocks=true\nallowed_registry_names=minecraft:chest, minecraft:barrel\n"
                + "allowed_class_names=java.lang.Object.class\nbackground_color=dark\noutline_color=255\n");
        ModConfigs.registerConfigs();
        assertTrue(ModConfigs.canSeeNameThroughBlocks);
        assertEquals(Set.of("minecraft:chest", "minecraft:barrel"), ModConfigs.allowedRegistryNameList);
        assertEquals(Set.of("java.lang.Object"), ModConfigs.allowedClassNameList);
        assertEquals(0x3F000000, ModConfigs.backgroundColor);
        assertEquals(255, ModConfigs.outlineColor);
    }

    @Test
    void missingFileIsWrittenWithTheDefaults() throws IOException {
        Files.deleteIfExists(FILE);
        ModConfigs.registerConfigs();
        Properties written = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            written.load(reader);
        }
        assertEquals(5, written.size());
        assertEquals(String.valueOf(0x3F000000), written.get("background_color"));
        assertEquals(Set.of("net.minecraft.world.level.block.entity.LidBlockEntity"), ModConfigs.allowedClassNameList);
    }

    @Test
    void listsAreSplitOnCommasTrimmedAndEmptyEntriesDropped() {
        // Entries are trimmed and lose a trailing .class; " .class" and empty pieces leave nothing
        // and are dropped.
        assertEquals(Set.of("pkg.A", "pkg.B"), ClassLoaderUtil.convertStringToClassNameSet(" pkg.A .class,,pkg.B , .class,"));
        // Registry names keep .class, so pkg.B.class survives unchanged.
        assertEquals(Set.of("minecraft:chest", "pkg.B.class"), ClassLoaderUtil.convertStringToRegistrySet(" minecraft:chest ,,pkg.B.class,"));
        assertEquals(Set.of(), ClassLoaderUtil.convertStringToClassNameSet(""));
        assertEquals(Set.of(), ClassLoaderUtil.convertStringToRegistrySet(null));
    }
}
