// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.crafting;

import com.google.gson.*;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.*;
import net.minecraft.world.World;
import net.minecraftforge.registries.*;

public abstract class AbstractShapedRecipe implements ICraftingRecipe
{
	private final String group;
	private final int width, height;
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	public AbstractShapedRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{
		this.group = group;
		this.width = width;
		this.height = height;
		this.ingredients = ingredients;
		this.result = result;
	}

	public String func_193358_e() { return group; }
	public int getRecipeWidth() { return width; }
	public int getRecipeHeight() { return height; }
	public NonNullList<Ingredient> func_192400_c() { return ingredients; }
	@Override public ItemStack func_77571_b() { return result; }
	@Override public ItemStack func_77572_b(CraftingInventory inv) { return result.func_77946_l(); }
	@Override public IRecipeType<?> func_222127_g() { return IRecipeType.field_222149_a; }

	@Override
	public boolean func_77569_a(CraftingInventory inv, World world)
	{
		for (int x = 0; x <= inv.func_174922_i() - width; x++)
			for (int y = 0; y <= inv.func_174923_h() - height; y++)
				if (matches(inv, x, y, false) || matches(inv, x, y, true)) return true;
		return false;
	}

	private boolean matches(CraftingInventory inv, int left, int top, boolean mirrored)
	{
		for (int x = 0; x < inv.func_174922_i(); x++)
		{
			for (int y = 0; y < inv.func_174923_h(); y++)
			{
				int px = x - left, py = y - top;
				boolean inside = px >= 0 && py >= 0 && px < width && py < height;
				Ingredient ingredient = inside ? ingredients.get((mirrored ? width - 1 - px : px) + py * width) : Ingredient.field_193370_a;
				ItemStack stack = inv.func_70301_a(x + y * inv.func_174922_i());
				if (ingredient.func_203189_d() ? !stack.func_190926_b() : !ingredient.test(stack)) return false;
			}
		}
		return true;
	}

	public abstract static class Serializer<T extends AbstractShapedRecipe> extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T>
	{
		protected abstract T fromJson(ResourceLocation id, JsonObject json, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result);
		protected abstract T fromNetwork(ResourceLocation id, PacketBuffer buffer, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result);

		@Override
		public T func_199425_a_(ResourceLocation id, JsonObject json)
		{
			JsonArray pattern = json.getAsJsonArray("pattern");
			JsonObject key = json.getAsJsonObject("key");
			int height = pattern.size(), width = 0;
			for (JsonElement row : pattern) width = Math.max(width, row.getAsString().length());
			NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);

			for (int i = 0; i < width * height; i++)
			{
				String row = pattern.get(i / width).getAsString();
				String symbol = i % width < row.length() ? row.substring(i % width, i % width + 1) : " ";
				if (symbol.equals(" ")) continue;
				ingredients.set(i, Ingredient.func_199802_a(key.get(symbol)));
			}

			JsonObject result = json.getAsJsonObject("result");
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(result.get("item").getAsString()));
			if (item == Items.field_190931_a) throw new JsonSyntaxException(id.toString());
			ItemStack stack = new ItemStack(item, result.has("count") ? result.get("count").getAsInt() : 1);
			return fromJson(id, json, json.has("group") ? json.get("group").getAsString() : "", width, height, ingredients, stack);
		}

		@Override
		public T func_199426_a_(ResourceLocation id, PacketBuffer buffer)
		{
			int width = buffer.func_150792_a(), height = buffer.func_150792_a();
			String group = buffer.func_150789_c(32767);
			NonNullList<Ingredient> ingredients = NonNullList.func_191197_a(width * height, Ingredient.field_193370_a);
			for (int i = 0; i < ingredients.size(); i++) ingredients.set(i, Ingredient.func_199566_b(buffer));
			return fromNetwork(id, buffer, group, width, height, ingredients, buffer.func_150791_c());
		}

		@Override
		public void func_199427_a_(PacketBuffer buffer, T recipe)
		{
			buffer.func_150787_b(recipe.getRecipeWidth());
			buffer.func_150787_b(recipe.getRecipeHeight());
			buffer.func_180714_a(recipe.func_193358_e());
			for (Ingredient ingredient : recipe.func_192400_c()) ingredient.func_199564_a(buffer);
			buffer.func_150788_a(recipe.func_77571_b());
		}
	}
}
