// Stand-in for Minecraft 1.16.5's BlockItem.
package net.minecraft.item;

import net.minecraft.block.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item
{
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BLOCK_TO_ITEM.put(block, this); }
	public String func_77658_a() { return block.func_149739_a(); }

	public ActionResultType func_195939_a(ItemUseContext context)
	{
		BlockItemUseContext placing = new BlockItemUseContext(context);
		World world = placing.func_195991_k();
		BlockPos pos = placing.func_195995_a();
		Block there = world.func_180495_p(pos).func_177230_c();
		BlockState state = block.func_196258_a(placing);
		// Only air or fluid blocks can be replaced here; the game allows any replaceable block,
		// such as tall grass.
		if (state == null || there != Blocks.field_150350_a && !(there instanceof FlowingFluidBlock)) return ActionResultType.FAIL;

		world.func_175656_a(pos, state);
		ItemStack stack = placing.func_195996_i();
		PlayerEntity player = placing.func_195999_j();
		block.func_180633_a(world, pos, world.func_180495_p(pos), player, stack);
		if (player == null || !player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
		return ActionResultType.SUCCESS;
	}
}
