/*
 * Boots the client once for the whole class, with a config that names Alex as the window title,
 * then drives it line by line through Main.handle and checks what it prints. All output, errors
 * included, goes into one shared buffer that type drains after each batch of lines, so each
 * assertion sees only what its own actions printed. The tests share one game and one config file,
 * so most of them first write a config and reload it rather than rely on what an earlier test
 * left.
 */
package dev.pellatec.titlechangerneoforge;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

// Starts the client once through the game's start and hands it a player's lines.
class TitleChangerTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /**
     * ORIGINAL is the line handle prints while the window keeps its starting title; ALEX is one
     * TOML line that sets the custom title.
     */
    static final String ORIGINAL = "Window title: Minecraft* 1.21.1\n", ALEX = "windowTitle = \"Alex\"\n";
    static final String UNKNOWN = "Error: Unknown or incomplete command\n";
    static final String OPTION = "config.titlechangerneoforge.window_title";
    static final String COMMAND = "config.titlechangerneoforge.enable_setwindowtitle_command";
    static Path file;
    static Main game;
    static String startLog;

    @BeforeAll
    static void start(@TempDir Path gameDir) throws Exception {
        // Autoflush makes each println reach the buffer at once, before type reads it.
        System.setOut(new PrintStream(OUT, true));
        // System.out is already the buffer here, so this must follow setOut for error output to
        // land in the same buffer.
        System.setErr(System.out);
        // Written before start so that the first config load already finds Alex as the title.
        file = Files.createDirectories(gameDir.resolve("config")).resolve("titlechangerneoforge-client.toml");
        Files.writeString(file, ALEX);
        game = Main.start(gameDir);
        // An empty action does nothing but still prints the title, so startLog holds the start-up
        // logs followed by one title line.
        startLog = type("");
    }

    static String type(String... lines) {
        for (String line : lines) game.handle(line);
        String out = OUT.toString();
        OUT.reset();
        return out;
    }

    static String configure(String toml) throws IOException {
        Files.writeString(file, toml);
        return type("reload");
    }

    @Test
    void loadLogsAndAppliesTheTitle() {
        assertTrue(startLog.matches("(?s).*\\[PellaTec] Mod initialized!.*YACL jar is built for.*Window title: Alex\n"));
    }

    @Test
    void configFileIsCreatedWithDefaults() throws IOException {
        Files.delete(file);
        assertEquals(ORIGINAL, type("reload"));
        assertEquals("#Enable custom window title changes.\nenableTitleChanging = true\n"
            + "#Custom window title used when title changing is enabled.\nwindowTitle = \"\"\n"
            + "#Enable the /setwindowtitle command.\nenableSetWindowTitleCommand = false\n", Files.readString(file));
    }

    @Test
    void reloadAppliesTheTitleUnlessBlankOrChangingOff() throws IOException {
        assertEquals("Window title: Alex\n", configure(ALEX));
        // A title made only of spaces counts as blank.
        assertEquals(ORIGINAL, configure("windowTitle = \"   \""));
        assertEquals(ORIGINAL, configure("enableTitleChanging = false\n" + ALEX));
    }

    @Test
    void mixinReplacesTheGamesTitleWhileChangingIsOn() throws IOException {
        configure(ALEX);
        assertEquals("Window title: Alex\n", type("title Game"));
        configure("enableTitleChanging = false\n" + ALEX);
        assertEquals("Window title: Game\n", type("title Game"));
    }

    @Test
    void commandSetsAndClearsTheSavedTitle() throws IOException {
        configure("enableSetWindowTitleCommand = true");
        assertEquals("[Chat] Window title set to: A B\nWindow title: A B\n", type("/setwindowtitle A B"));
        assertTrue(Files.readString(file).contains("windowTitle = \"A B\""));
        // The bare command has no executable node, so it fails, yet the title line still follows
        // the error.
        assertEquals("[Chat] Window title cleared.\n" + ORIGINAL + UNKNOWN + ORIGINAL,
            type("/setwindowtitle clear", "/setwindowtitle"));
        assertTrue(Files.readString(file).contains("windowTitle = \"\""));
    }

    @Test
    void commandIsRefusedWhileOff() throws IOException {
        configure("");
        assertEquals(UNKNOWN + ORIGINAL, type("/setwindowtitle A"));
    }

    @Test
    void configScreenAppliesOptionsOnSave() throws IOException {
        configure("");
        assertTrue(type("mods").endsWith("changing = true\n  " + OPTION + " = \n  " + COMMAND + " = false\n"));
        // set only changes the screen's pending value, so the title stays the same until save.
        assertTrue(type("set " + OPTION + " B").startsWith(ORIGINAL));
        assertTrue(type("save").startsWith("Window title: B\n") && Files.readString(file).contains("\"B\""));
        type("set " + COMMAND + " true", "save");
        assertEquals("Window title: B\n[Chat] Window title set to: C\nWindow title: C\n", type("close", "/setwindowtitle C"));
    }

    @Test
    void openConfigKeyOpensOneScreenOnceBound() throws IOException {
        configure("");
        assertEquals(ORIGINAL, type("press 79"));
        assertTrue(type("bind key.titlechangerneoforge.open_config 79", "press 79").contains("Screen:"));
        type("set " + OPTION + " P");
        // Still showing the pending P means the open screen was kept, not replaced by a fresh one.
        assertTrue(type("press 79").contains(OPTION + " = P\n"));
        type("close");
    }
}
