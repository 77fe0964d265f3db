// Stand-in for a YACL category.
package dev.isxander.yacl3.api;

import java.util.*;
import net.minecraft.network.chat.Component;

public class ConfigCategory {
    final List<Option<?>> options = new ArrayList<>();

    public static ConfigCategory createBuilder() { return new ConfigCategory(); }

    /**
     * The name is dropped; YACL keeps it.
     */
    public ConfigCategory name(Component name) { return this; }

    public ConfigCategory option(Option<?> option) { options.add(option); return this; }

    public ConfigCategory build() { return this; }
}
