// Stand-in for Minecraft 1.16.5's Items, the vanilla items this mod meets.
package net.minecraft.item;

import net.minecraft.fluid.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Items
{
	public static final Item field_190931_a = reg("air", new Item(new Item.Properties()));
	public static final Item field_151045_i = reg("diamond", new Item(new Item.Properties()));
	public static final Item field_151166_bC = reg("emerald", new Item(new Item.Properties()));
	public static final Item field_151079_bi = reg("ender_pearl", new Item(new Item.Properties().func_200917_a(16)));
	public static final Item field_151061_bv = reg("ender_eye", new Item(new Item.Properties()));
	public static final Item field_221602_aD = reg("piston", new Item(new Item.Properties()));
	public static final Item field_222029_iU = reg("comparator", new Item(new Item.Properties()));
	public static final Item field_151133_ar = reg("bucket", new BucketItem(() -> Fluids.field_204541_a, new Item.Properties().func_200917_a(16)));
	public static final Item field_151131_as = reg("water_bucket", new BucketItem(() -> Fluids.field_204546_a, new Item.Properties().func_200917_a(1)));

	static
	{
		reg("stick", new Item(new Item.Properties()));

		for (DyeColor color : DyeColor.values())
		{
			// Wool is a plain item here, not the game's block item, so it cannot be placed.
			reg(color.func_176762_d() + "_wool", new Item(new Item.Properties()));
			reg(color.func_176762_d() + "_dye", new DyeItem(color, new Item.Properties()));
		}
	}

	private static Item reg(String path, Item item) { ForgeRegistries.ITEMS.register(item.setRegistryName("minecraft", path)); return item; }
}
