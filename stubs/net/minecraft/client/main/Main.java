// Stand-in for the game's start, with the loader's part, then player actions.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.*;
import com.mojang.blaze3d.platform.*;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.io.*;
import java.lang.invoke.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

public final class Main {
    private static final ClassLoader LOADER = Main.class.getClassLoader();
    private final Window window = new Window("Minecraft* 1.21.1");
    private final Minecraft minecraft = new Minecraft(window);
    private final List<ModContainer> mods = new ArrayList<>();
    private final RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
    private final RegisterClientCommandsEvent commands = new RegisterClientCommandsEvent();
    private Path configDir;

    /**
     * Actions come from standard input until its end or a quit line, with the game directory fixed
     * to run; the game's own main instead parses launch options and runs the render loop.
     */
    public static void main(String[] args) throws Exception {
        Main game = start(Path.of("run"));
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.equals("quit"); ) game.handle(line);
    }

    public static Main start(Path gameDir) throws Exception {
        Main game = new Main();
        game.configDir = Files.createDirectories(gameDir.resolve("config"));
        for (var url : Collections.list(LOADER.getResources("META-INF/neoforge.mods.toml"))) {
            Config toml = new TomlParser().parse(url);
            // Only @ModifyVariable handlers aimed at setTitle get wired up, as calls made before
            // the title is stored; Mixin instead rewrites the target bytecode.
            for (Config mixins : toml.<List<Config>>get("mixins")) applyMixins(mixins.get("config"));
            var root = Path.of(url.toURI()).getParent().getParent();
            var classes = Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList();
            for (Config mod : toml.<List<Config>>get("mods")) {
                var container = new ModContainer(mod.get("modId"));
                for (var file : classes) {
                    var type = Class.forName(root.relativize(file).toString().replace('/', '.').replace(".class", ""), false, LOADER);
                    if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(container.modId))
                        type.getConstructor(IEventBus.class, ModContainer.class).newInstance(container.bus, container);
                }
                game.mods.add(container);
            }
        }
        game.loadConfigs(false);
        game.mods.forEach(mod -> mod.bus.post(game.keys));
        game.mods.forEach(mod -> mod.bus.post(new FMLClientSetupEvent()));
        NeoForge.EVENT_BUS.post(game.commands);
        return game;
    }

    private static void applyMixins(String config) throws Exception {
        var json = new JsonParser().parse(new InputStreamReader(LOADER.getResourceAsStream(config))).getAsJsonObject();
        for (JsonElement name : json.getAsJsonArray("client")) {
            var mixin = Class.forName(json.get("package").getAsString() + "." + name.getAsString());
            for (var method : mixin.getDeclaredMethods()) {
                var handler = method.getAnnotation(ModifyVariable.class);
                if (handler != null && List.of(handler.method()).contains("setTitle")) {
                    method.setAccessible(true);
                    Window.TITLE_HANDLERS.add(MethodHandleProxies.asInterfaceInstance(UnaryOperator.class,
                        MethodHandles.lookup().unreflect(method).bindTo(mixin.getConstructor().newInstance())));
                }
            }
        }
    }

    private void loadConfigs(boolean reload) {
        for (var mod : mods) {
            for (var config : mod.configs) {
                config.getSpec().load(configDir.resolve(config.fileName()));
                mod.bus.post(reload ? new ModConfigEvent.Reloading(config) : new ModConfigEvent.Loading(config));
            }
        }
    }

    public void handle(String line) {
        String[] words = line.split(" ", 3);
        try {
            if (line.startsWith("/")) commands.getDispatcher().execute(line.substring(1), new Commands.Source());
            else switch (words[0]) {
                case "" -> {}
                case "mods" -> mods.forEach(mod -> minecraft.setScreen(
                    ((IConfigScreenFactory) mod.extensions.get(IConfigScreenFactory.class)).createScreen(mod, minecraft.screen)));
                case "bind" -> keys.mappings.stream().filter(m -> m.getName().equals(words[1])).findFirst().orElseThrow()
                    .setKey(new InputConstants.Key(Integer.parseInt(words[2])));
                case "press" -> keys.mappings.forEach(m -> m.click(new InputConstants.Key(Integer.parseInt(words[1]))));
                case "set" -> configScreen().set(words[1], words[2]);
                case "save" -> configScreen().save();
                case "close" -> configScreen().onClose();
                case "title" -> window.setTitle(line.substring(6));
                case "reload" -> java.util.concurrent.CompletableFuture.runAsync(() -> loadConfigs(true)).join();
                default -> throw new IllegalArgumentException("Unknown action: " + line);
            }
        } catch (RuntimeException e) {
            System.out.println("Error: " + e.getMessage());
        }
        while (!minecraft.tasks.isEmpty()) minecraft.tasks.remove().run();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Post());
        System.out.println("Window title: " + window.getTitle());
        if (minecraft.screen != null) System.out.println("Screen:" + minecraft.screen);
    }

    private YetAnotherConfigLib configScreen() { return (YetAnotherConfigLib) Objects.requireNonNull(minecraft.screen, "No screen shown"); }
}
