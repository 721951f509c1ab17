/*
 * Declares the mod entry class under the ID "showchestname". Its constructor registers the mod's
 * configs and does nothing with the event bus it receives.
 */
package mileza.showchestname.setup;

import mileza.showchestname.config.ModConfigs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * 模组设置类，负责初始化模组的基本配置。
 * 该类是模组的核心入口点，处理模组的初始化和配置加载。
 */
@Mod(ModSetup.MODID)
public final class ModSetup
{
    public static final String MODID = "showchestname";

    /**
     * 构造函数，接收模组事件总线并注册模组配置
     *
     * @param modEventBus NeoForge 模组事件总线
     */
    public ModSetup(final IEventBus modEventBus)
    {
        ModConfigs.registerConfigs();
    }
}
