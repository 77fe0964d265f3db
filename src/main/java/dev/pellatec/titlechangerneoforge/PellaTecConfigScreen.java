/*
 * Builds the settings screen with YetAnotherConfigLib: a general category with the on/off switch
 * and the title text, and a second category with the command switch. Each option reads the static
 * copies in Config and writes through Config's setters, which update both the spec and the copy.
 * When the screen saves, the spec is written to disk and the window title is reapplied.
 */
package dev.pellatec.titlechangerneoforge;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class PellaTecConfigScreen
{
    private PellaTecConfigScreen()
    {
    }

    public static Screen create(Screen parent)
    {
        return YetAnotherConfigLib.createBuilder()
            .title(Component.translatable("config.titlechangerneoforge.title"))
            .category(ConfigCategory.createBuilder()
                .name(Component.translatable("config.titlechangerneoforge.category.general"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.titlechangerneoforge.enable_title_changing"))
                    .description(OptionDescription.createBuilder()
                        .text(Component.literal("Boolean toggle to the mod. Turning it off basically makes the mod unactive."))
                        .build())
                    .binding(true, () -> Config.enableTitleChanging, Config::setEnableTitleChanging)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .option(Option.<String>createBuilder()
                    .name(Component.translatable("config.titlechangerneoforge.window_title"))
                    .description(OptionDescription.createBuilder()
                        .text(Component.literal("Your desired window title (e.g. Alex's Minecraft Instance* 1.21.11)."))
                        .image(ResourceLocation.parse("titlechangerneoforge:textures/gui/example.png"), 256, 256)
                        .build())
                    .binding("", () -> Config.windowTitle, Config::setWindowTitle)
                    .controller(StringControllerBuilder::create)
                    .build())
                .build())
            .category(ConfigCategory.createBuilder()
                .name(Component.translatable("config.titlechangerneoforge.category.command_aliases"))
                .option(Option.<Boolean>createBuilder()
                    .name(Component.translatable("config.titlechangerneoforge.enable_setwindowtitle_command"))
                    .description(OptionDescription.createBuilder()
                        .text(Component.literal("Enable or disable the /setwindowtitle command. Restart your game to apply changes!"))
                        .build())
                    .binding(false, () -> Config.enableSetWindowTitleCommand, Config::setEnableSetWindowTitleCommand)
                    .controller(TickBoxControllerBuilder::create)
                    .build())
                .build())
            .save(() -> {
                // The setters have already updated the spec values in memory, so save() persists
                // them and applyWindowTitle shows the new title without waiting for the next
                // frame.
                Config.SPEC.save();
                PellaTecClient.applyWindowTitle();
            })
            .build()
            .generateScreen(parent);
    }
}
