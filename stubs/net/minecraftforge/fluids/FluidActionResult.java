// Stand-in for Forge 36's FluidActionResult.
package net.minecraftforge.fluids;

import net.minecraft.item.ItemStack;

public class FluidActionResult
{
	public static final FluidActionResult FAILURE = new FluidActionResult(ItemStack.field_190927_a);

	/**
	 * Drops the stack, while Forge keeps it as the result.
	 */
	public FluidActionResult(ItemStack result) {}
	public boolean isSuccess() { return this != FAILURE; }
}
