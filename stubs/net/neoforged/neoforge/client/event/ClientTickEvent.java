// Stand-in for NeoForge's client tick event.
package net.neoforged.neoforge.client.event;

public final class ClientTickEvent {
    public static class Post extends net.neoforged.bus.api.Event {}
}
