// Stand-in for the config library's provider: collects each key with its default and type, and
// the file's default contents.
package aquariusplayz.libs.config;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class ModConfigProvider {
    private final List<Pair<String, ?>> configsList = new ArrayList<>();
    private final StringBuilder defaults = new StringBuilder();

    public void addKeyValuePair(Pair<String, ?> keyValuePair, String type) {
        configsList.add(keyValuePair);
        defaults.append("# ").append(type).append('\n')
                .append(keyValuePair.getFirst()).append('=').append(keyValuePair.getSecond()).append('\n');
    }

    public List<Pair<String, ?>> getConfigsList() {
        return configsList;
    }

    String getDefaults() {
        return defaults.toString();
    }
}
