// Stand-in for a YACL option description (drawn by the renderer).
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class OptionDescription {
    public static OptionDescription createBuilder() { return new OptionDescription(); }

    public OptionDescription text(Component text) { return this; }

    public OptionDescription image(ResourceLocation image, int width, int height) { return this; }

    public OptionDescription build() { return this; }
}
