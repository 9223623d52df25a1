// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

/** Tinted per layer index, as an item stack or as a block in a world. */
public interface IColored
{
	int getColorFor(Data data, int index);

	final class Data
	{
		public final ItemStack stack;
		public final BlockState state;
		public final IBlockDisplayReader world;
		public final BlockPos pos;

		private Data(ItemStack stack, BlockState state, IBlockDisplayReader world, BlockPos pos)
		{
			this.stack = stack;
			this.state = state;
			this.world = world;
			this.pos = pos;
		}

		public static Data of(ItemStack stack) { return new Data(stack, null, null, null); }
		public static Data of(BlockState state, IBlockDisplayReader world, BlockPos pos) { return new Data(null, state, world, pos); }
	}
}
