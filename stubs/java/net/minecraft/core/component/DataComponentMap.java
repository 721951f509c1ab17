// Stand-in for Minecraft's DataComponentMap: components by type, built with a builder.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DataComponentMap {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());

    private final Map<DataComponentType<?>, Object> components;

    private DataComponentMap(Map<DataComponentType<?>, Object> components) {
        this.components = components;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean has(DataComponentType<?> type) {
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    @Override
    public String toString() {
        return components.toString();
    }

    public static final class Builder {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Builder addAll(DataComponentMap map) {
            components.putAll(map.components);
            return this;
        }

        public <T> Builder set(DataComponentType<T> type, T value) {
            // A null value is stored here, so has() then gives true; Minecraft's builder removes
            // the type instead.
            components.put(type, value);
            return this;
        }

        public DataComponentMap build() {
            return new DataComponentMap(components);
        }
    }
}
