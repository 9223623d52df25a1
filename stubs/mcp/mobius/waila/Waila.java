// Stand-in for the Jade (Waila) mod (Jade cannot be had here).
package mcp.mobius.waila;

import com.google.common.collect.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import mcp.mobius.waila.api.*;

@Mod("waila")
public class Waila implements IRegistrar, IPluginConfig
{
	public static Waila INSTANCE;
	public final Map<ResourceLocation, Boolean> config = new HashMap<>();
	public final Map<TooltipPosition, ListMultimap<Class<?>, IComponentProvider>> components = new EnumMap<>(TooltipPosition.class);
	public final ListMultimap<Class<?>, IServerDataProvider<TileEntity>> serverData = ArrayListMultimap.create();

	public Waila()
	{
		INSTANCE = this;
		for (TooltipPosition position : TooltipPosition.values()) components.put(position, ArrayListMultimap.create());
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
	}

	private void setup(FMLCommonSetupEvent event)
	{
		Set<Path> seen = new HashSet<>();
		try
		{
			for (Class<?> mod : ModList.get().getModClasses())
			{
				Path root = Paths.get(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
				if (seen.add(root)) registerPlugins(root, mod.getClassLoader());
			}
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Finds plugins by reading every .class file under each mod's code root and looking for the
	 * annotation's descriptor. Jade instead takes them from Forge's annotation scan data.
	 */
	private void registerPlugins(Path root, ClassLoader loader) throws Exception
	{
		String mark = "L" + WailaPlugin.class.getName().replace('.', '/') + ";";
		try (Stream<Path> walk = Files.walk(root))
		{
			for (Path file : (Iterable<Path>) walk.filter(p -> p.toString().endsWith(".class")).sorted()::iterator)
			{
				if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(mark)) continue;
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
				if (type.isAnnotationPresent(WailaPlugin.class)) ((IWailaPlugin) type.getDeclaredConstructor().newInstance()).register(this);
			}
		}
	}

	@Override public void addConfig(ResourceLocation key, boolean defaultValue) { config.put(key, defaultValue); }
	@Override public void registerComponentProvider(IComponentProvider provider, TooltipPosition position, Class<?> block) { components.get(position).put(block, provider); }
	@Override public void registerBlockDataProvider(IServerDataProvider<TileEntity> provider, Class<?> tile) { serverData.put(tile, provider); }
	@Override public boolean get(ResourceLocation key) { return config.getOrDefault(key, false); }
}
