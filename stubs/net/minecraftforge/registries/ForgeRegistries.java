// Stand-in for Forge 36's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.block.Block;
import net.minecraft.fluid.Fluid;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistries
{
	public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
	public static final IForgeRegistry<Item> ITEMS = new Registry<>(new ResourceLocation("air"));
	public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new Registry<>();
	public static final IForgeRegistry<IRecipeSerializer<?>> RECIPE_SERIALIZERS = new Registry<>();
	public static final IForgeRegistry<Fluid> FLUIDS = new Registry<>();
	private static boolean vanillaLoaded;

	private static void loadVanilla()
	{
		if (vanillaLoaded) return;
		vanillaLoaded = true;
		try
		{
			for (String c : new String[] {"net.minecraft.block.Blocks", "net.minecraft.item.Items", "net.minecraft.fluid.Fluids"}) Class.forName(c, true, ForgeRegistries.class.getClassLoader());
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static class Registry<V> implements IForgeRegistry<V>
	{
		private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
		private final ResourceLocation defaultKey;

		private Registry() { this(null); }
		private Registry(ResourceLocation defaultKey) { this.defaultKey = defaultKey; }

		/**
		 * Forge rejects an entry with a null registry name, but this stub stores it under a null
		 * key.
		 */
		@Override public void register(V value) { entries.put(((IForgeRegistryEntry<?>)value).getRegistryName(), value); }
		@Override
		@SafeVarargs
		public final void registerAll(V... values) { for (V v : values) register(v); }
		/**
		 * Each lookup first forces the vanilla block, item and fluid holder classes to initialise.
		 * Only ITEMS has a fallback key, so an unknown key in BLOCKS gives null, unlike Forge,
		 * which falls back to air.
		 */
		@Override public V getValue(ResourceLocation key) { loadVanilla(); return entries.getOrDefault(key, entries.get(defaultKey)); }
	}
}
