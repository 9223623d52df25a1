// Stand-in for Minecraft 1.16.5's CraftingInventory, a crafting grid.
package net.minecraft.inventory;

import java.util.Arrays;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;

public class CraftingInventory implements IInventory
{
	private final ItemStack[] stacks;
	private final int width, height;

	public CraftingInventory(Container container, int width, int height)
	{
		this.stacks = new ItemStack[width * height];
		this.width = width;
		this.height = height;
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	public int func_70302_i_() { return stacks.length; }
	public ItemStack func_70301_a(int index) { return index >= 0 && index < stacks.length ? stacks[index] : ItemStack.field_190927_a; }
	/**
	 * Unlike the game, setting a slot does not notify the container.
	 */
	public void func_70299_a(int index, ItemStack stack) { stacks[index] = stack; }
	public int func_174922_i() { return width; }
	public int func_174923_h() { return height; }
}
