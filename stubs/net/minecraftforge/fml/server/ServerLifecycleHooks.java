// Stand-in for Forge 36's ServerLifecycleHooks.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks
{
	private static MinecraftServer current;

	public static MinecraftServer getCurrentServer() { return current; }
	/** Stand-in: set by the host when a server starts or stops. */
	public static void setCurrentServer(MinecraftServer server) { current = server; }
}
