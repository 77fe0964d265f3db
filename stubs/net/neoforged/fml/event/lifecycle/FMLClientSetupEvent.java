// Stand-in for the loader's client setup event, sent on the main thread.
package net.neoforged.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.neoforged.bus.api.Event {
    /**
     * Runs the work at once, unlike NeoForge, which queues it for later.
     */
    public void enqueueWork(Runnable work) { work.run(); }
}
