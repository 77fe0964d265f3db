/*
 * Mod entry point, which registers the client config and its load listener. On the client
 * distribution only, it also registers the settings screen factory, the key binding, the client
 * setup hook and command registration.
 */
package dev.pellatec.titlechangerneoforge;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(Titlechangerneoforge.MODID)
public class Titlechangerneoforge
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "titlechangerneoforge";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public Titlechangerneoforge(IEventBus modEventBus, ModContainer modContainer)
    {
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
        // onLoad listens on the mod bus, where config load and reload events are posted.
        modEventBus.addListener(Config::onLoad);

        // Everything inside refers to client-only classes, so it is skipped on a dedicated server.
        if (FMLEnvironment.dist.isClient())
        {
            modContainer.registerExtensionPoint(
                IConfigScreenFactory.class,
                (container, screen) -> PellaTecClient.createConfigScreen(screen)
            );
            modEventBus.addListener(PellaTecClient::onRegisterKeyMappings);
            modEventBus.addListener(this::onClientSetup);
            // Client command registration is a game event, so it goes on NeoForge.EVENT_BUS rather
            // than the mod bus.
            NeoForge.EVENT_BUS.addListener(PellaTecClient::onRegisterClientCommands);
        }

        LOGGER.info("[PellaTec] Mod initialized!");
    }

    private void onClientSetup(final FMLClientSetupEvent event)
    {
        // enqueueWork runs the body on the main thread, so the tick and frame listeners only start
        // from here and the first applyWindowTitle records the original title.
        event.enqueueWork(() -> {
            NeoForge.EVENT_BUS.addListener(PellaTecClient::onClientTick);
            NeoForge.EVENT_BUS.addListener(PellaTecClient::onRenderFrame);
            PellaTecClient.logYaclCompatibilityWarning();
            PellaTecClient.applyWindowTitle();
        });
    }
}
