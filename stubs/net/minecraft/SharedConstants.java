// Stand-in for the game's version.
package net.minecraft;

public final class SharedConstants {
    public record Version(String getName) {}

    public static Version getCurrentVersion() { return new Version("1.21.1"); }
}
