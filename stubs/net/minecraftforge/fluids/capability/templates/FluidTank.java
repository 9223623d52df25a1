// Stand-in for Forge 36's FluidTank.
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler
{
	protected FluidStack fluid = FluidStack.EMPTY;
	protected int capacity;

	public FluidTank(int capacity) { this.capacity = capacity; }
	public FluidTank setCapacity(int capacity) { this.capacity = capacity; return this; }
	public int getCapacity() { return capacity; }
	public FluidStack getFluid() { return fluid; }
	public void setFluid(FluidStack stack) { fluid = stack; }
	public int getFluidAmount() { return fluid.getAmount(); }
	public boolean isEmpty() { return fluid.isEmpty(); }
	public CompoundNBT writeToNBT(CompoundNBT nbt) { return fluid.writeToNBT(nbt); }
	protected void onContentsChanged() {}
	@Override public int getTanks() { return 1; }
	@Override public FluidStack getFluidInTank(int tank) { return getFluid(); }
	@Override public int getTankCapacity(int tank) { return getCapacity(); }
	/**
	 * Accepts every fluid, while Forge's tank tests the fluid against a validator that fill also
	 * checks.
	 */
	@Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }

	@Override
	public int fill(FluidStack resource, FluidAction action)
	{
		if (resource.isEmpty() || (!fluid.isEmpty() && !fluid.isFluidEqual(resource))) return 0;
		int filled = Math.max(0, Math.min(capacity - fluid.getAmount(), resource.getAmount()));
		if (filled > 0 && action.execute())
		{
			// Replaces the stack, so a stack got earlier from getFluid keeps its old amount; Forge
			// grows the held stack in place.
			fluid = new FluidStack(resource, fluid.getAmount() + filled);
			onContentsChanged();
		}
		return filled;
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		return resource.isEmpty() || !resource.isFluidEqual(fluid) ? FluidStack.EMPTY : drain(resource.getAmount(), action);
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action)
	{
		int drained = Math.min(fluid.getAmount(), maxDrain);
		if (drained <= 0) return FluidStack.EMPTY;
		FluidStack out = new FluidStack(fluid, drained);
		if (action.execute())
		{
			fluid = new FluidStack(fluid, fluid.getAmount() - drained);
			onContentsChanged();
		}
		return out;
	}
}
