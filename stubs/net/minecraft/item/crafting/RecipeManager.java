// Stand-in for Minecraft 1.16.5's RecipeManager.
package net.minecraft.item.crafting;

import java.util.*;
import com.google.gson.JsonObject;
import org.apache.logging.log4j.LogManager;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager
{
	private final Map<ResourceLocation, IRecipe<?>> recipes = new LinkedHashMap<>();

	public void loadStandIn(Map<ResourceLocation, JsonObject> jsons)
	{
		recipes.clear();

		jsons.forEach((id, json) ->
		{
			// Any RuntimeException is logged and the recipe skipped here; Minecraft catches only
			// IllegalArgumentException and JsonParseException.
			try
			{
				recipes.put(id, ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())).func_199425_a_(id, json));
			}
			catch (RuntimeException e)
			{
				LogManager.getLogger().error("Parsing error loading recipe {}", id, e);
			}
		});
	}

	public Optional<? extends IRecipe<?>> func_215367_a(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }

	@SuppressWarnings("unchecked")
	public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215371_a(IRecipeType<T> type, C inv, World world)
	{
		for (IRecipe<?> recipe : recipes.values()) if (recipe.func_222127_g() == type && ((T) recipe).func_77569_a(inv, world)) return Optional.of((T) recipe);
		return Optional.empty();
	}
}
