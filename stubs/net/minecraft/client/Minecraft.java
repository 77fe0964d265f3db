// Stand-in for the game client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.concurrent.*;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static Minecraft instance;
    private final Window window;
    public Screen screen;
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public Minecraft(Window window) { this.window = window; instance = this; }

    public static Minecraft getInstance() { return instance; }

    public Window getWindow() { return window; }

    public void execute(Runnable task) { tasks.add(task); }

    /**
     * Only stores it; the game's setScreen also removes and initializes screens.
     */
    public void setScreen(Screen screen) { this.screen = screen; }
}
