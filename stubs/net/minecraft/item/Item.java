// Stand-in for Minecraft 1.16.5's Item with Forge's additions.
package net.minecraft.item;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraft.util.text.*;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider
{
	public static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();
	private final ItemGroup group;
	private final int maxStackSize;

	public Item(Item.Properties properties) { group = properties.group; maxStackSize = properties.maxStackSize; }
	public Item func_199767_j() { return this; }
	public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }
	public void func_77622_d(ItemStack stack, World world, PlayerEntity player) {}
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {}
	public String func_77667_c(ItemStack stack) { return func_77658_a(); }
	public ITextComponent func_200295_i(ItemStack stack) { return new TranslationTextComponent(func_77667_c(stack)); }
	/**
	 * An item with no group still matches the search tab here; the game requires a group first.
	 */
	public boolean func_194125_a(ItemGroup group) { return group != null && (group == ItemGroup.field_78027_g || group == this.group); }
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) { return null; }
	public String toString() { return getRegistryName() == null ? super.toString() : getRegistryName().func_110623_a(); }
	public String func_77658_a() { ResourceLocation id = getRegistryName(); return "item." + id.func_110624_b() + "." + id.func_110623_a(); }
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) { if (func_194125_a(group)) items.add(new ItemStack(this)); }

	public static class Properties
	{
		private ItemGroup group;
		private int maxStackSize = 64;

		public Properties func_200916_a(ItemGroup group) { this.group = group; return this; }
		public Properties func_200917_a(int size) { maxStackSize = size; return this; }
	}
}
