// Stand-in for the loader's environment: a client.
package net.neoforged.fml.loading;

public final class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;

    public enum Dist {
        CLIENT;

        public boolean isClient() { return this == CLIENT; }
    }
}
