// Replacement for NeoForge's config spec, in a night-config TOML file.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;

public class ModConfigSpec {
    private final CommentedConfig defaults = CommentedConfig.inMemory();
    private CommentedFileConfig file;

    public void load(Path path) {
        if (file == null) file = CommentedFileConfig.builder(path).sync().build();
        file.clear();
        file.load();
        for (CommentedConfig.Entry entry : defaults.entrySet()) {
            // add only fills in missing keys, so a value of the wrong type stays, where NeoForge's
            // spec would correct it to the default.
            file.add(entry.getKey(), entry.getValue());
            file.setComment(entry.getKey(), entry.getComment());
        }
        save();
    }

    public void save() { file.save(); }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }

        public BooleanValue define(String path, boolean defaultValue) { return spec.new BooleanValue(add(path, defaultValue)); }

        public <T> ConfigValue<T> define(String path, T defaultValue) { return spec.new ConfigValue<>(add(path, defaultValue)); }

        private String add(String path, Object defaultValue) {
            spec.defaults.set(path, defaultValue);
            spec.defaults.setComment(path, comment);
            return path;
        }

        public ModConfigSpec build() { return spec; }
    }

    public class ConfigValue<T> {
        private final String path;

        ConfigValue(String path) { this.path = path; }

        public T get() { return file.get(path); }

        public void set(T value) { file.set(path, value); }
    }

    public class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path) { super(path); }
    }
}
