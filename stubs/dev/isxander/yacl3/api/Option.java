// Stand-in for a YACL option, with the screen's pending value.
package dev.isxander.yacl3.api;

import java.util.function.*;
import net.minecraft.network.chat.Component;

public class Option<T> {
    Component name;
    T pending;
    Supplier<T> getter;
    Consumer<T> setter;
    Function<String, T> controller;

    public static <T> Option<T> createBuilder() { return new Option<>(); }

    public Option<T> name(Component name) { this.name = name; return this; }

    public Option<T> description(OptionDescription description) { return this; }

    /**
     * defaultValue is dropped here; YACL keeps it to reset the option.
     */
    public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
        this.pending = getter.get();
        this.getter = getter;
        this.setter = setter;
        return this;
    }

    public Option<T> controller(Function<Option<T>, ? extends Function<String, T>> builder) { controller = builder.apply(this); return this; }

    public Option<T> build() { return this; }

    void set(String text) { pending = controller.apply(text); }

    void apply() { if (!pending.equals(getter.get())) setter.accept(pending); }
}
