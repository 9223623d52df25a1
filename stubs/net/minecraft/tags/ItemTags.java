// Stand-in for Minecraft 1.16.5's ItemTags, with the tag contents this mod meets.
package net.minecraft.tags;

import java.util.*;
import net.minecraft.item.*;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemTags
{
	public static final ITag.INamedTag<Item> field_199904_a = func_199901_a("wool");

	public static ITag.INamedTag<Item> func_199901_a(String name)
	{
		ResourceLocation id = new ResourceLocation(name);

		return new ITag.INamedTag<Item>()
		{
			public boolean func_230235_a_(Item item) { return func_230236_b_().contains(item); }
			public List<Item> func_230236_b_() { return contents(id.toString()); }
		};
	}

	/**
	 * Fixed contents: only wool, Forge wools, dyes, diamond and emerald gems; other ids are empty,
	 * while Minecraft loads tags from data.
	 */
	private static List<Item> contents(String id)
	{
		List<Item> items = new ArrayList<>();

		for (DyeColor color : DyeColor.values())
		{
			String c = color.func_176762_d();
			if (id.equals("minecraft:wool") || id.equals("forge:wools/" + c)) items.add(item(c + "_wool"));
			if (id.equals("forge:dyes/" + c)) items.add(item(c + "_dye"));
		}

		if (id.equals("forge:gems/diamond") || id.equals("forge:gems/emerald")) items.add(item(id.substring(11)));
		items.removeIf(Objects::isNull);
		return items;
	}

	private static Item item(String path) { return ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", path)); }
}
