// Stand-in for Forge's config spec: values read from a TOML file, the default where missing or invalid.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang3.tuple.Pair;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();

    /**
     * A missing file leaves all values at their defaults and nothing is written, whereas Forge
     * creates the file.
     */
    public void load(Path file) {
        Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
        values.forEach(value -> value.load(config));
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = value = defaultValue;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        void load(Config config) {
            Object raw = config.get(path);
            value = valid.test(raw) ? (T) raw : defaultValue;
        }

        /**
         * Gives the default before any load, while Forge's value refuses reads until its config is
         * loaded.
         */
        public T get() {
            return value;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid);
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * The text is dropped here; Forge's builder keeps it for the file.
         */
        public Builder comment(String comment) {
            return this;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue, raw -> raw instanceof Boolean));
        }

        private List<String> path(String name) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            return full;
        }
    }
}
