// Stand-in for Forge's NetworkEvent.Context.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context { }
}

