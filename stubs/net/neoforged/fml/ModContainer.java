// Stand-in for the loader's mod container.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    public final String modId;
    public final IEventBus bus = BusBuilder.builder().build();
    public final List<ModConfig> configs = new ArrayList<>();
    public final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) { this.modId = modId; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.add(new ModConfig(spec, modId + "-" + type.name().toLowerCase() + ".toml"));
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
}
