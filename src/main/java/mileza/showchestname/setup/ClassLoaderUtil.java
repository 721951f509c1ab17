/*
 * Splits comma-separated config strings into sets, one variant stripping a trailing ".class" from
 * class names and one keeping registry IDs as written. Both trim entries, skip blanks and return
 * an empty set rather than null.
 */
package mileza.showchestname.setup;

import java.util.HashSet;
import java.util.Set;

/**
 * 字符串工具类，用于将逗号分隔的字符串转换为类名或注册表ID集合。
 * 支持逗号分隔和.class后缀的处理。
 */
public class ClassLoaderUtil
{
    /**
     * 将以逗号分隔的类名字符串转换为类名集合。
     * 处理以下情况：
     * 1. 使用逗号作为分隔符
     * 2. 去除每个类名首尾的空白字符
     * 3. 支持".class"后缀的自动移除
     * 4. 忽略空的条目
     *
     * @param classesStr 包含以逗号分隔的类名字符串，例如："pkg.Class1.class,pkg.Class2"
     * @return 包含所有有效类名的集合，如果输入为空则返回空集合
     */
    public static Set<String> convertStringToClassNameSet(String classesStr)
    {
        Set<String> classSet = new HashSet<>();
        if (classesStr == null || classesStr.isEmpty())
        {
            return classSet;
        }
        // split drops trailing empty pieces, and blank pieces in the middle are filtered out
        // below.
        String[] classNames = classesStr.split(",");
        for (String name : classNames)
        {
            String cleanedName = name.trim();
            // The trim comes first so that " pkg.A.class " still matches the suffix.
            if (cleanedName.endsWith(".class"))
            {
                // 6 is the length of ".class"; "pkg.A .class" becomes "pkg.A", while a bare
                // ".class" becomes empty and is skipped.
                cleanedName = cleanedName.substring(0, cleanedName.length() - 6).trim();
            }
            if (!cleanedName.isEmpty())
            {
                // The HashSet drops duplicates and does not keep input order.
                classSet.add(cleanedName);
            }
        }
        return classSet;
    }

    /**
     * 将以逗号分隔的注册表ID字符串转换为注册表ID集合。
     * 与类名转换不同，此方法不会移除".class"后缀，适用于处理资源ID（如 "modid:item_name"）。
     * 处理以下情况：
     * 1. 使用逗号作为分隔符
     * 2. 去除每个ID首尾的空白字符
     * 3. 忽略空的条目
     *
     * @param configStr 包含以逗号分隔的注册表ID字符串，例如："minecraft:stone,modid:block2"
     * @return 包含所有有效注册表ID的集合，如果输入为空则返回空集合
     */
    public static Set<String> convertStringToRegistrySet(String configStr)
    {
        Set<String> registrySet = new HashSet<>();
        if (configStr == null || configStr.isEmpty())
        {
            return registrySet;
        }

        String[] entries = configStr.split(",");
        for (String entry : entries)
        {
            String cleaned = entry.trim();
            // For example "minecraft:stone, ,minecraft:stone" yields a single entry, and "x.class"
            // is kept unchanged.
            if (!cleaned.isEmpty())
            {
                registrySet.add(cleaned);
            }
        }

        return registrySet;
    }
}
