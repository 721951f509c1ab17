// Stand-in for the config library's SimpleConfig: reads config/<name>.properties under the game
// directory, writing it from the provider's defaults first when it is missing.
package aquariusplayz.libs.config;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class SimpleConfig {
    private final Path file;
    private final Properties values = new Properties();
    private ModConfigProvider provider;

    private SimpleConfig(String name) {
        file = Path.of("config", name + ".properties");
    }

    public static SimpleConfig of(String name) {
        return new SimpleConfig(name);
    }

    public SimpleConfig provider(ModConfigProvider provider) {
        this.provider = provider;
        return this;
    }

    public SimpleConfig request() {
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(file.getParent());
                Files.writeString(file, provider.getDefaults());
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                values.load(reader);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Config " + file + " could not be read", e);
        }
        return this;
    }

    public String getOrDefault(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public boolean getOrDefault(String key, boolean defaultValue) {
        String value = values.getProperty(key, "").trim();
        if (value.equalsIgnoreCase("true")) return true;
        if (value.equalsIgnoreCase("false")) return false;
        return defaultValue;
    }

    public int getOrDefault(String key, int defaultValue) {
        try {
            return Integer.parseInt(values.getProperty(key, "").trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
