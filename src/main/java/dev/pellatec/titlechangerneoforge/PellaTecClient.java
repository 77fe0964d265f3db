/*
 * Client-side behaviour: a key that opens the settings screen, a client command that edits the
 * title, and keeping the game window's title in step with Config. applyWindowTitle runs on every
 * rendered frame, after setup, after reloads, and whenever settings change. It records the
 * window's starting title once, works out the wanted title from Config, and calls setTitle only
 * when that differs from the last title it set. originalTitle and lastAppliedTitle are the static
 * state shared by those calls.
 */
package dev.pellatec.titlechangerneoforge;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;
import java.util.Objects;

import net.minecraft.SharedConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;

import org.slf4j.Logger;

public final class PellaTecClient {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String YACL_TARGET_VERSION = "1.21.0";
    private static final String KEY_CATEGORY = "key.categories.titlechangerneoforge";

    /**
     * UNKNOWN leaves the key unbound until the player assigns one in the controls menu.
     */
    static final InputConstants.Key DEFAULT_OPEN_CONFIG_KEY = InputConstants.UNKNOWN;
    static final KeyMapping OPEN_CONFIG_KEY = new KeyMapping(
        "key.titlechangerneoforge.open_config",
        InputConstants.Type.KEYSYM,
        DEFAULT_OPEN_CONFIG_KEY.getValue(),
        KEY_CATEGORY
    );

    private static String originalTitle;
    private static String lastAppliedTitle;

    private PellaTecClient() {
    }

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(OPEN_CONFIG_KEY);
    }

    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) {
            return;
        }

        // Drains every press queued since the last tick, and opens the screen only when no other
        // screen is showing, with null as its parent.
        while (OPEN_CONFIG_KEY.consumeClick()) {
            if (minecraft.screen == null) {
                minecraft.setScreen(PellaTecConfigScreen.create(null));
            }
        }
    }

    public static void onRenderFrame(RenderFrameEvent.Post event) {
        applyWindowTitle();
    }

    public static void onRegisterClientCommands(RegisterClientCommandsEvent event) {
        // The requires check reads the cached flag, so the command is refused while
        // enableSetWindowTitleCommand is false.
        event.getDispatcher().register(
            Commands.literal("setwindowtitle").requires(source -> Config.enableSetWindowTitleCommand)
                .then(Commands.literal("clear").executes(context -> {
                    // An empty title counts as blank, so resolveDesiredTitle answers with the
                    // original title and the window reverts.
                    Config.setWindowTitle("");
                    Config.SPEC.save();
                    applyWindowTitle();
                    context.getSource().sendSystemMessage(Component.literal("Window title cleared."));
                    return 1;
                }))
                .then(Commands.argument("title", StringArgumentType.greedyString())
                    .executes(context -> {
                        String title = StringArgumentType.getString(context, "title");
                        // Same order as clear: update the value, save to disk, then apply at once
                        // rather than waiting for the next frame.
                        Config.setWindowTitle(title);
                        Config.SPEC.save();
                        applyWindowTitle();
                        context.getSource().sendSystemMessage(Component.literal("Window title set to: " + title));
                        return 1;
                    }))
        );
    }

    public static void logYaclCompatibilityWarning() {
        String currentVersion = SharedConstants.getCurrentVersion().getName();
        // The mismatch only produces a log line, and nothing else depends on it.
        if (!YACL_TARGET_VERSION.equals(currentVersion)) {
            LOGGER.warn(
                "YACL jar is built for Minecraft {}. Current version is {}. If the config screen misbehaves, update the YACL jar.",
                YACL_TARGET_VERSION,
                currentVersion
            );
        }
    }

    public static void applyWindowTitle() {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft == null) {
            return;
        }

        Window window = minecraft.getWindow();
        if (window == null) {
            return;
        }

        // The title is captured once, and if reflection yields null this stays null and the read
        // is retried on the next call.
        if (originalTitle == null) {
            originalTitle = getWindowTitle(window);
        }

        String desiredTitle = resolveDesiredTitle();
        // Example: with title changing on and windowTitle "My Game", the first call sets it and
        // stores it, and every later frame finds it equal and returns. A null result, from the
        // original title never being read while the feature is off, leaves the window untouched.
        if (desiredTitle == null || Objects.equals(desiredTitle, lastAppliedTitle)) {
            return;
        }

        window.setTitle(desiredTitle);
        lastAppliedTitle = desiredTitle;
    }

    private static String resolveDesiredTitle() {
        // isBlank covers both empty and whitespace-only titles, so "   " also falls back to
        // originalTitle.
        if (!Config.enableTitleChanging || Config.windowTitle.isBlank()) {
            return originalTitle;
        }

        return Config.windowTitle;
    }

    // Reads the current title through reflection; null if no getTitle method is available.
    private static String getWindowTitle(Window window) {
        try {
            Method method = window.getClass().getMethod("getTitle");
            Object result = method.invoke(window);
            if (!(result instanceof String title)) {
                return null;
            }
            return title;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Screen createConfigScreen(Screen parent) {
        return PellaTecConfigScreen.create(parent);
    }
}
