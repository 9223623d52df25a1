// Stand-in for Forge 36's FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.util.function.Supplier;

public enum FMLPaths implements Supplier<Path>
{
	GAMEDIR, CONFIGDIR;

	private Path path;

	@Override public Path get() { return path; }

	public static void setGameDir(Path gameDir)
	{
		GAMEDIR.path = gameDir;
		CONFIGDIR.path = gameDir.resolve("config");
	}
}
