// Stand-in for Minecraft 1.16.5's BlockItemUseContext.
package net.minecraft.item;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext
{
	public BlockItemUseContext(ItemUseContext context) { super(context.world, context.player, context.hand, context.stack, context.hit); }
	/**
	 * Always offsets, even onto a replaceable clicked block.
	 */
	public BlockPos func_195995_a() { return super.func_195995_a().func_177972_a(func_196000_l()); }
	public Direction func_195992_f() { return player == null ? Direction.NORTH : player.func_174811_aO(); }
}
