/*
 * Gives an access-limited view of another slurry handler. SlurryTankHandler uses it for its
 * insert-only and extract-only views. Queries and setChemicalInTank pass through to the parent.
 * Insert and extract reach the parent only when the matching flag is set.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.slurry.ISlurryHandler;
import mekanism.api.chemical.slurry.SlurryStack;

class WrapperSlurryHandler implements ISlurryHandler
{
	private final ISlurryHandler parent;
	private final boolean canInsert;
	private final boolean canExtract;
	
	/**
	 * The flags are fixed at construction. True and false make an insert-only view; false and true
	 * make an extract-only one.
	 */
	WrapperSlurryHandler(ISlurryHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}
	
	@Override
	public int getTanks() { return this.parent.getTanks(); }
	
	@Override
	public SlurryStack getChemicalInTank(int tank) { return this.parent.getChemicalInTank(tank); }
	
	/**
	 * Not gated by either flag; it writes the parent's contents directly.
	 */
	@Override
	public void setChemicalInTank(int tank, SlurryStack stack) { this.parent.setChemicalInTank(tank, stack); }
	
	@Override
	public long getTankCapacity(int tank) { return this.parent.getTankCapacity(tank); }
	
	@Override
	public boolean isValid(int tank, SlurryStack stack) { return this.parent.isValid(tank, stack); }
	
	@Override
	public SlurryStack insertChemical(int tank, SlurryStack stack, Action action)
	{
		// Returning the offered stack reports none of it accepted, so a blocked insert leaves the
		// parent unchanged.
		return this.canInsert ? this.parent.insertChemical(tank, stack, action) : stack;
	}
	
	@Override
	public SlurryStack insertChemical(SlurryStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(stack, action) : stack;
	}
	
	@Override
	public SlurryStack extractChemical(int tank, long amount, Action action)
	{
		// A blocked extract yields SlurryStack.EMPTY, so callers see nothing removed.
		return this.canExtract ? this.parent.extractChemical(tank, amount, action) : SlurryStack.EMPTY;
	}
	
	@Override
	public SlurryStack extractChemical(long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(amount, action) : SlurryStack.EMPTY;
	}
	
	@Override
	public SlurryStack extractChemical(SlurryStack stack, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(stack, action) : SlurryStack.EMPTY;
	}
}
