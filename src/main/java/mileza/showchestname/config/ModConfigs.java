/*
 * Holds the mod's settings as static fields, each paired with a default, and loads them from the
 * config named showchestnameconfig. registerConfigs must run first: it registers every key with
 * its default on the provider, requests CONFIG, then copies the stored values into the fields. The
 * two name strings are also parsed into sets, which the mixins read to decide which block entities
 * get their names synced and drawn.
 */
package mileza.showchestname.config;

import mileza.showchestname.setup.ClassLoaderUtil;

import aquariusplayz.libs.config.ModConfigProvider;
import aquariusplayz.libs.config.SimpleConfig;

import com.mojang.datafixers.util.Pair;

import java.util.Set;

public class ModConfigs {
    public static SimpleConfig CONFIG;
    private static ModConfigProvider configs;

    /**
     * ARGB value: the renderer scales the top byte, the alpha, by its distance fade and keeps the
     * RGB part unchanged.
     */
    public static int backgroundColor_DEFAULT = 0x3F000000;
    public static int backgroundColor = backgroundColor_DEFAULT;

    /**
     * A zero alpha stays zero under the fade, so with this default the outline never shows.
     */
    public static int outlineColor_DEFAULT = 0x00000000;
    public static int outlineColor = outlineColor_DEFAULT;

    public static boolean canSeeNameThroughBlocks_DEFAULT = false;
    public static boolean canSeeNameThroughBlocks = canSeeNameThroughBlocks_DEFAULT;

    public static String allowedClassNames_DEFAULT = "net.minecraft.world.level.block.entity.LidBlockEntity.class";
    public static String allowedClassNames = allowedClassNames_DEFAULT;
    /**
     * Parsed when the class loads, so the set exists before registerConfigs runs; assignConfigs
     * rebuilds it from the loaded string.
     */
    public static Set<String> allowedClassNameList = ClassLoaderUtil.convertStringToClassNameSet(allowedClassNames);

    public static String allowedRegistryNames_DEFAULT = "minecraft:shulker_box";
    public static String allowedRegistryNames = allowedRegistryNames_DEFAULT;
    public static Set<String> allowedRegistryNameList = ClassLoaderUtil.convertStringToRegistrySet(allowedRegistryNames);

    public static void registerConfigs() {
        configs = new ModConfigProvider();
        createConfigs();

        // The provider must already hold every key and default when the config is requested, so
        // createConfigs has to run first.
        CONFIG = SimpleConfig.of("showchestnameconfig").provider(configs).request();

        assignConfigs();
    }

    private static void createConfigs() {
        configs.addKeyValuePair(new Pair<>("can_see_name_through_blocks", canSeeNameThroughBlocks_DEFAULT), "boolean");
        configs.addKeyValuePair(new Pair<>("allowed_registry_names", allowedRegistryNames_DEFAULT), "String");
        configs.addKeyValuePair(new Pair<>("allowed_class_names", allowedClassNames_DEFAULT), "String");
        configs.addKeyValuePair(new Pair<>("background_color", backgroundColor_DEFAULT), "int");
        configs.addKeyValuePair(new Pair<>("outline_color", outlineColor_DEFAULT), "int");
    }

    private static void assignConfigs() {
        canSeeNameThroughBlocks = CONFIG.getOrDefault("can_see_name_through_blocks", canSeeNameThroughBlocks_DEFAULT);

        allowedRegistryNames = CONFIG.getOrDefault("allowed_registry_names", allowedRegistryNames_DEFAULT);
        allowedClassNames = CONFIG.getOrDefault("allowed_class_names", allowedClassNames_DEFAULT);

        backgroundColor = CONFIG.getOrDefault("background_color", backgroundColor_DEFAULT);
        outlineColor = CONFIG.getOrDefault("outline_color", outlineColor_DEFAULT);

        // Rebuilt because the loaded strings may differ from the defaults parsed when the class
        // loaded.
        allowedRegistryNameList = ClassLoaderUtil.convertStringToRegistrySet(allowedRegistryNames);
        allowedClassNameList = ClassLoaderUtil.convertStringToClassNameSet(allowedClassNames);

        // The count is of entries registered on the provider, not of values that differ from their
        // defaults.
        System.out.println("All " + configs.getConfigsList().size() + " have been set properly");
    }

}
