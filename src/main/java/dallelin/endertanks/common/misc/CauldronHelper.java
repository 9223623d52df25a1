/*
 * Moves one full cauldron of water between a fluid handler and a cauldron block: fillCauldron
 * fills an empty cauldron with 1000 mB drawn from the handler, and drainCauldron empties a
 * cauldron at LEVELS into the handler. Each first simulates the transfer and changes nothing
 * unless the whole 1000 mB would move.
 */
package dallelin.endertanks.common.misc;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.CauldronBlock;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

public class CauldronHelper
{
	private static int LEVELS = 3;
	private static FluidStack WATER = new FluidStack(Fluids.field_204546_a, 1000);

	public static boolean isCauldron(IBlockReader world, BlockPos pos)
	{
		return world.func_180495_p(pos).func_177230_c() instanceof CauldronBlock;
	}

	public static boolean fillCauldron(IFluidHandler eTank, World world, BlockPos pos, boolean drainTank)
	{
		if (eTank!=null)
		{
			BlockState state = world.func_180495_p(pos);
			Block block = state.func_177230_c();

			// Only a cauldron whose level reading is 0 is filled, so a partly filled cauldron is
			// left alone.
			if (block instanceof CauldronBlock && state.func_185888_a(world, pos)==0)
			{
				FluidStack fluidStack = eTank.drain(WATER, FluidAction.SIMULATE);

				// A partial result, such as 400 mB left in the tank, fails here; the cauldron is
				// set before the real drain, and with drainTank false the tank keeps its water.
				if (!fluidStack.isEmpty() && fluidStack.getAmount()==1000)
				{
					((CauldronBlock)block).func_176590_a(world, pos, state, LEVELS);
					if (drainTank) eTank.drain(fluidStack, FluidAction.EXECUTE);
					return true;
				}
			}
		}

		return false;
	}

	public static boolean drainCauldron(IFluidHandler eTank, World world, BlockPos pos, boolean fillTank)
	{
		if (eTank!=null)
		{
			BlockState state = world.func_180495_p(pos);
			Block block = state.func_177230_c();

			if (block instanceof CauldronBlock && state.func_185888_a(world, pos)==LEVELS)
			{
				// The handler must accept all 1000 mB; a simulated fill of 999 fails and nothing
				// changes.
				if (eTank.fill(WATER, FluidAction.SIMULATE)==1000)
				{
					((CauldronBlock)block).func_176590_a(world, pos, state, 0);
					if (fillTank) eTank.fill(WATER, FluidAction.EXECUTE);
					return true;
				}
			}
		}

		return false;
	}
}
