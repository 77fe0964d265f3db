package dev.pellatec.titlechangerneoforge.mixin;

import com.mojang.blaze3d.platform.Window;

import dev.pellatec.titlechangerneoforge.Config;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Forces the configured title on every setTitle call, including those made by the game itself.
 */
@Mixin(Window.class)
public class WindowTitleMixin {
    // Replaces any title passed to setTitle with the configured one while title changing is active.
    @ModifyVariable(
        method = "setTitle",
        at = @At("HEAD"),
        argsOnly = true
    )
    private String pellatec$overrideTitle(String title) {
        // Same rule as resolveDesiredTitle: disabled or blank keeps the caller's title unchanged.
        if (!Config.enableTitleChanging || Config.windowTitle.isBlank()) {
            return title;
        }

        return Config.windowTitle;
    }
}
