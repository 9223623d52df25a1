// Stand-in for Forge 36's FluidUtil.
package net.minecraftforge.fluids;

import net.minecraft.block.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.*;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public class FluidUtil
{
	public static LazyOptional<IFluidHandlerItem> getFluidHandler(ItemStack stack)
	{
		return stack.func_190926_b() ? LazyOptional.empty() : stack.getCapability(CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY);
	}

	public static boolean interactWithFluidHandler(PlayerEntity player, Hand hand, IFluidHandler block)
	{
		ItemStack held = player.func_184586_b(hand);
		IFluidHandlerItem item = getFluidHandler(one(held)).orElse(null);
		if (block == null || item == null || (!move(block, item) && !move(item, block))) return false;
		if (player.field_71075_bZ.field_75098_d) return true;
		if (held.func_190916_E() == 1) player.func_184611_a(hand, item.getContainer());
		else
		{
			held.func_190918_g(1);
			player.field_71071_by.func_70441_a(item.getContainer()); // the stand-in inventory has room for all
		}
		return true;
	}

	/**
	 * Takes 1000 from any FlowingFluidBlock, whether or not it is a source, and plays no sound;
	 * Forge picks fluid up only from a source block.
	 */
	public static FluidActionResult tryPickUpFluid(ItemStack container, PlayerEntity player, World world, BlockPos pos, Direction side)
	{
		Block block = world.func_180495_p(pos).func_177230_c();
		IFluidHandlerItem handler = getFluidHandler(one(container)).orElse(null);
		if (handler == null || !(block instanceof FlowingFluidBlock)) return FluidActionResult.FAILURE;
		FluidStack fluid = new FluidStack(((FlowingFluidBlock)block).getFluid(), 1000);
		if (handler.fill(fluid, FluidAction.SIMULATE) != 1000) return FluidActionResult.FAILURE;
		handler.fill(fluid, FluidAction.EXECUTE);
		world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
		return new FluidActionResult(handler.getContainer());
	}

	/**
	 * Places only for the one fluid tested here, always as Blocks.field_150355_j, and ignores
	 * player and hand; Forge places any fluid that can go in the world.
	 */
	public static boolean tryPlaceFluid(PlayerEntity player, World world, Hand hand, BlockPos pos, IFluidHandler source, FluidStack resource)
	{
		Block there = world.func_180495_p(pos).func_177230_c();
		FluidStack bucket = new FluidStack(resource, 1000);
		if (resource.getFluid() != Fluids.field_204546_a || (there != Blocks.field_150350_a && !(there instanceof FlowingFluidBlock))
			|| source.drain(bucket, FluidAction.SIMULATE).getAmount() != 1000) return false;
		source.drain(bucket, FluidAction.EXECUTE);
		world.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
		return true;
	}

	private static ItemStack one(ItemStack stack)
	{
		if (stack.func_190926_b()) return stack;
		ItemStack copy = stack.func_77946_l();
		copy.func_190920_e(1);
		return copy;
	}

	private static boolean move(IFluidHandler from, IFluidHandler to)
	{
		FluidStack offer = from.drain(Integer.MAX_VALUE, FluidAction.SIMULATE);
		int taken = offer.isEmpty() ? 0 : to.fill(offer, FluidAction.SIMULATE);
		FluidStack part = taken <= 0 ? FluidStack.EMPTY : from.drain(new FluidStack(offer, taken), FluidAction.SIMULATE);
		if (part.isEmpty() || to.fill(part, FluidAction.SIMULATE) != part.getAmount()) return false;
		to.fill(from.drain(part, FluidAction.EXECUTE), FluidAction.EXECUTE);
		return true;
	}
}
