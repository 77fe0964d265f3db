// Stand-in for the loader's mod config.
package net.neoforged.fml.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public record ModConfig(ModConfigSpec getSpec, String fileName) {
    public enum Type { CLIENT }
}
