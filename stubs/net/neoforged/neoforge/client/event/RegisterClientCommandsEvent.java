// Stand-in for NeoForge's client command registration.
package net.neoforged.neoforge.client.event;

import net.minecraft.commands.Commands;

public class RegisterClientCommandsEvent extends net.neoforged.bus.api.Event {
    private final Commands.Node dispatcher = Commands.literal("");

    public Commands.Node getDispatcher() { return dispatcher; }
}
