// Stand-in for Forge 36's ModList.
package net.minecraftforge.fml;

import java.util.*;

public class ModList
{
	private static final ModList INSTANCE = new ModList();
	public final Map<String, Class<?>> mods = new LinkedHashMap<>();

	public static ModList get() { return INSTANCE; }
	public boolean isLoaded(String modId) { return mods.containsKey(modId); }
	public Collection<Class<?>> getModClasses() { return mods.values(); }
}
