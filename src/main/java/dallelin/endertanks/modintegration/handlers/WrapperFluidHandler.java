/*
 * Wraps a fluid handler and forwards every call to it, gating fill on canInsert and both drain
 * overloads on canExtract. The two flags are fixed at construction, so one parent can be exposed
 * insert-only, extract-only or both.
 */
package dallelin.endertanks.modintegration.handlers;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Restricts a fluid handler to insert, extract or both. A blocked fill accepts nothing and a blocked
 * drain returns the empty stack.
 */
class WrapperFluidHandler implements IFluidHandler
{
	private final IFluidHandler parent;
	private final boolean canInsert;
	private final boolean canExtract;

	WrapperFluidHandler(IFluidHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}

	/**
	 * Tank queries are never gated, so a wrapper that blocks both directions still reports the
	 * parent's tank count, contents and capacity.
	 */
	@Override
	public int getTanks() { return this.parent.getTanks(); }

	@Override
	public FluidStack getFluidInTank(int tank) { return this.parent.getFluidInTank(tank); }

	@Override
	public int getTankCapacity(int tank) { return this.parent.getTankCapacity(tank); }

	@Override
	public boolean isFluidValid(int tank, FluidStack stack) { return this.parent.isFluidValid(tank, stack); }

	@Override
	public int fill(FluidStack resource, FluidAction action)
	{
		// Returning 0 tells the caller that nothing was accepted, so the resource stays with the
		// caller.
		return this.canInsert ? this.parent.fill(resource, action) : 0;
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		return this.canExtract ? this.parent.drain(resource, action) : FluidStack.EMPTY;
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action)
	{
		return this.canExtract ? this.parent.drain(maxDrain, action) : FluidStack.EMPTY;
	}
}
