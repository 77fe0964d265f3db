// Stand-in for YACL's config builder, which is also its screen (drawn by the renderer).
package dev.isxander.yacl3.api;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class YetAnotherConfigLib extends Screen {
    private final List<Option<?>> options = new ArrayList<>();
    private Runnable saveFunction;
    private Screen parent;

    public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }

    /**
     * The title is dropped; YACL shows it on its screen.
     */
    public YetAnotherConfigLib title(Component title) { return this; }

    public YetAnotherConfigLib category(ConfigCategory category) { options.addAll(category.options); return this; }

    public YetAnotherConfigLib save(Runnable saveFunction) { this.saveFunction = saveFunction; return this; }

    public YetAnotherConfigLib build() { return this; }

    public Screen generateScreen(Screen parent) { this.parent = parent; return this; }

    public void set(String name, String text) {
        options.stream().filter(o -> o.name.getString().equals(name)).findFirst().orElseThrow().set(text);
    }

    public void save() { options.forEach(Option::apply); saveFunction.run(); }

    public void onClose() { Minecraft.getInstance().setScreen(parent); }

    @Override
    public String toString() { return options.stream().map(o -> "\n  " + o.name.getString() + " = " + o.pending).reduce("", String::concat); }
}
