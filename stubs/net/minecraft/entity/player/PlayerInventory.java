// Stand-in for Minecraft 1.16.5's PlayerInventory.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.item.ItemStack;

public class PlayerInventory
{
	public final List<ItemStack> items = new ArrayList<>();

	/**
	 * Appends without limit, unlike the game's fixed slots.
	 */
	public boolean func_70441_a(ItemStack stack)
	{
		if (stack.func_190926_b()) return false;
		items.add(stack.func_77946_l());
		stack.func_190920_e(0);
		return true;
	}
}
