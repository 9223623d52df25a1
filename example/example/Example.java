// Example start: does the game's part once through the stand-in host (stubs/), and prints what loaded.
package example;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

import net.minecraftforge.fml.StandInHost;

import dallelin.endertanks.api.HandlerRegistry;

public class Example
{
	public static void main(String[] args)
	{
		// With no argument the game folder is a folder named run under the working directory.
		Path gameDir = Paths.get(args.length > 0 ? args[0] : "run").toAbsolutePath();
		// Constructs EnderTanks, loads both config files, posts the registry, setup and InterModComms events.
		StandInHost host = StandInHost.start(gameDir, true, "mcjty.theoneprobe.TheOneProbe", "mcp.mobius.waila.Waila");
		// One world and one player; posts server started and TagsUpdated.
		host.startServer();

		System.out.println("Handler types registered:");
		// Keys print in registration order, since the registry keeps insertion order.
		for (String key : HandlerRegistry.getProviders().keySet()) System.out.println("  " + key);
		System.out.println("Config files written:");
		for (File file : gameDir.resolve("config").toFile().listFiles()) System.out.println("  " + file);

		// Posts world save and server stopped.
		host.stopServer();
	}
}
