// Stand-in for Minecraft 1.16.5's ItemModelsProperties.
package net.minecraft.item;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties
{
	private static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES = new HashMap<>();

	public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter) { PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, getter); }
	/**
	 * Game-wide properties like cooldown are not checked here.
	 */
	public static IItemPropertyGetter func_239417_a_(ItemStack stack, ResourceLocation name) { return PROPERTIES.getOrDefault(stack.func_77973_b(), new HashMap<>()).get(name); }
}
