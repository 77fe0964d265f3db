/*
 * Holds the mod's three client settings as a config spec plus plain static copies that the rest of
 * the code reads directly. Each setter writes both the spec value and its copy, and callers then
 * call SPEC.save() themselves to write to disk. When a config load or reload event arrives, onLoad
 * refreshes the copies from the spec and, on the client, schedules the window title to be
 * reapplied.
 */
package dev.pellatec.titlechangerneoforge;

import net.minecraft.client.Minecraft;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class Config
{
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    private static final ModConfigSpec.BooleanValue ENABLE_TITLE_CHANGING = BUILDER
        .comment("Enable custom window title changes.")
        .define("enableTitleChanging", true);

    private static final ModConfigSpec.ConfigValue<String> WINDOW_TITLE = BUILDER
        .comment("Custom window title used when title changing is enabled.")
        .define("windowTitle", "");

    private static final ModConfigSpec.BooleanValue ENABLE_SET_WINDOW_TITLE_COMMAND = BUILDER
        .comment("Enable the /setwindowtitle command.")
        .define("enableSetWindowTitleCommand", false);

    /**
     * Static fields initialise in textual order, so SPEC is built after the three defines above
     * and contains all of them.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    /**
     * The copies start at the same values as the spec defaults, so reads before the first load see
     * identical settings.
     */
    public static boolean enableTitleChanging = true;
    public static String windowTitle = "";
    public static boolean enableSetWindowTitleCommand = false;

    private Config()
    {
    }

    public static void setEnableTitleChanging(boolean value)
    {
        ENABLE_TITLE_CHANGING.set(value);
        enableTitleChanging = value;
    }

    public static void setWindowTitle(String value)
    {
        WINDOW_TITLE.set(value);
        windowTitle = value;
    }

    public static void setEnableSetWindowTitleCommand(boolean value)
    {
        ENABLE_SET_WINDOW_TITLE_COMMAND.set(value);
        enableSetWindowTitleCommand = value;
    }

    static void onLoad(final ModConfigEvent event)
    {
        // Events for any other config are ignored, so the copies are only ever refreshed from
        // SPEC.
        if (event.getConfig().getSpec() != SPEC)
        {
            return;
        }

        enableTitleChanging = ENABLE_TITLE_CHANGING.get();
        windowTitle = WINDOW_TITLE.get();
        enableSetWindowTitleCommand = ENABLE_SET_WINDOW_TITLE_COMMAND.get();

        // The window only exists on the client, so a reload reapplies the title there alone, on its
        // main thread.
        if (FMLEnvironment.dist.isClient())
        {
            Minecraft.getInstance().execute(PellaTecClient::applyWindowTitle);
        }
    }
}
