// Stand-in for Minecraft 1.16.5's CauldronBlock.
package net.minecraft.block;

import net.minecraft.state.*;
import net.minecraft.util.math.*;
import net.minecraft.world.World;

/**
 * Unlike the game's cauldron, bucket right-clicks are not handled here.
 */
public class CauldronBlock extends Block
{
	public static final IntegerProperty field_176591_a = IntegerProperty.func_177719_a("level", 0, 3);

	public CauldronBlock(AbstractBlock.Properties properties) { super(properties); }
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176591_a); }
	public int func_180641_l(BlockState state, World world, BlockPos pos) { return state.func_177229_b(field_176591_a); }

	public void func_176590_a(World world, BlockPos pos, BlockState state, int level)
	{
		world.func_180501_a(pos, state.func_206870_a(field_176591_a, MathHelper.func_76125_a(level, 0, 3)), 2);
		world.func_175666_e(pos, this);
	}
}
