// Stand-in for NeoForge's client command registration.
package net.neoforged.neoforge.client.event;

import net.minecraft.commands.Commands;

public class RegisterClientCommandsEvent extends net.neoforged.bus.api.Event {
    private final Commands.Dispatcher dispatcher = new Commands.Dispatcher();

    public Commands.Dispatcher getDispatcher() { return dispatcher; }
}
