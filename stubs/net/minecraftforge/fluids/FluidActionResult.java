// Stand-in for Forge 36's FluidActionResult.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public class FluidActionResult
{
	public static final FluidActionResult FAILURE = new FluidActionResult(ItemStack.field_190927_a);
	private final ItemStack result;

	public FluidActionResult(ItemStack result) { this.result = result; }
	public boolean isSuccess() { return this != FAILURE; }
	public ItemStack getResult() { return result; }
}
