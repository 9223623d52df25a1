// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import net.minecraft.item.ItemStack;

public interface IColored
{
	int getColorFor(Data data, int index);

	final class Data
	{
		public final ItemStack stack;

		private Data(ItemStack stack) { this.stack = stack; }
		public static Data of(ItemStack stack) { return new Data(stack); }
	}
}
