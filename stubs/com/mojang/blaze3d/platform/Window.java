// Stand-in for the game window; setTitle runs the mixin handlers first.
package com.mojang.blaze3d.platform;

import java.util.*;
import java.util.function.UnaryOperator;

public final class Window {
    public static final List<UnaryOperator<String>> TITLE_HANDLERS = new ArrayList<>();
    private final Thread thread = Thread.currentThread();
    private String title;

    public Window(String title) { this.title = title; }

    public void setTitle(String title) {
        if (Thread.currentThread() != thread) throw new IllegalStateException("Off the main thread");
        for (var handler : TITLE_HANDLERS) title = handler.apply(title);
        // Only stores the text; the game's window passes it to GLFW.
        this.title = title;
    }

    public String getTitle() { return title; }
}
