// Stand-in for Minecraft 1.16.5's Ingredient.
package net.minecraft.item.crafting;

import java.util.*;
import java.util.function.Predicate;
import com.google.gson.*;
import net.minecraft.item.*;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack>
{
	public static final Ingredient field_193370_a = new Ingredient(new ArrayList<>());
	private final List<Item> items;

	private Ingredient(List<Item> items) { this.items = items; }
	public boolean func_203189_d() { return items.isEmpty(); }
	public boolean test(ItemStack stack) { return stack != null && (items.isEmpty() ? stack.func_190926_b() : !stack.func_190926_b() && items.contains(stack.func_77973_b())); }

	public void func_199564_a(PacketBuffer buffer)
	{
		buffer.func_150787_b(items.size());
		for (Item item : items) buffer.func_192572_a(item.getRegistryName());
	}

	public static Ingredient func_199566_b(PacketBuffer buffer)
	{
		List<Item> items = new ArrayList<>();
		for (int i = buffer.func_150792_a(); i > 0; i--) items.add(ForgeRegistries.ITEMS.getValue(buffer.func_192575_l()));
		return new Ingredient(items);
	}

	public static Ingredient func_199802_a(JsonElement json)
	{
		List<Item> items = new ArrayList<>();
		// An empty array gives an empty ingredient here; the game rejects it.
		Iterable<JsonElement> entries = json.isJsonArray() ? json.getAsJsonArray() : Collections.singletonList(json);

		for (JsonElement entry : entries)
		{
			JsonObject object = entry.getAsJsonObject();
			Item item = object.has("item") ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(object.get("item").getAsString())) : null;
			// An entry with both tag and item uses the tag here; the game rejects it.
			if (object.has("tag")) items.addAll(ItemTags.func_199901_a(object.get("tag").getAsString()).func_230236_b_());
			else if (item != null && item != Items.field_190931_a) items.add(item);
			else throw new JsonSyntaxException(entry.toString());
		}

		return new Ingredient(items);
	}
}
