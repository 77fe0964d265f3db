// Stand-in for NeoForge's frame event.
package net.neoforged.neoforge.client.event;

public final class RenderFrameEvent {
    public static class Post extends net.neoforged.bus.api.Event {}
}
