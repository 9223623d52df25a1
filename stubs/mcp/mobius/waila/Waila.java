// Stand-in for the Jade (Waila) mod (Jade cannot be had here).
package mcp.mobius.waila;

import com.google.common.collect.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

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
	/** The config switches (settable). */
	public final Map<ResourceLocation, Boolean> config = new HashMap<>();
	/** Component providers by position, then by the block class they serve. */
	public final Map<TooltipPosition, ListMultimap<Class<?>, IComponentProvider>> components = new EnumMap<>(TooltipPosition.class);
	/** Server data providers by the tile class they serve. */
	public final ListMultimap<Class<?>, IServerDataProvider<TileEntity>> serverData = ArrayListMultimap.create();

	public Waila()
	{
		INSTANCE = this;
		for (TooltipPosition position : TooltipPosition.values()) this.components.put(position, ArrayListMultimap.create());
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
	}

	/** Registers each @WailaPlugin class in the code source (directory or jar) of a loaded mod. */
	private void setup(FMLCommonSetupEvent event)
	{
		Set<Path> seen = new HashSet<>();

		for (Class<?> mod : ModList.get().getModClasses())
		{
			try
			{
				Path location = Paths.get(mod.getProtectionDomain().getCodeSource().getLocation().toURI());
				if (!seen.add(location)) continue;
				if (Files.isDirectory(location)) registerPlugins(location, mod.getClassLoader());
				else try (FileSystem jar = FileSystems.newFileSystem(location, (ClassLoader) null))
				{
					registerPlugins(jar.getPath("/"), mod.getClassLoader());
				}
			}
			catch (Exception e)
			{
				throw new IllegalStateException("Jade: cannot search " + mod + " for plugins", e);
			}
		}
	}

	private void registerPlugins(Path root, ClassLoader loader) throws Exception
	{
		// Only class files naming the annotation's descriptor are loaded.
		String mark = "L" + WailaPlugin.class.getName().replace('.', '/') + ";";
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root))
		{
			files = walk.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
		}

		for (Path file : files)
		{
			if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains(mark)) continue;
			String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
			Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
			if (type.isAnnotationPresent(WailaPlugin.class)) ((IWailaPlugin) type.getDeclaredConstructor().newInstance()).register(this);
		}
	}

	@Override
	public void addConfig(ResourceLocation key, boolean defaultValue) { this.config.put(key, defaultValue); }

	@Override
	public void registerComponentProvider(IComponentProvider provider, TooltipPosition position, Class<?> block) { this.components.get(position).put(block, provider); }

	@Override
	public void registerBlockDataProvider(IServerDataProvider<TileEntity> provider, Class<?> tile) { this.serverData.put(tile, provider); }

	@Override
	public boolean get(ResourceLocation key) { return this.config.getOrDefault(key, false); }
}
