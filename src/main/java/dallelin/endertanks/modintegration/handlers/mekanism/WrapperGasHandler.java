/*
 * Gives an access-limited view of another gas handler. Read calls and setChemicalInTank pass
 * straight through to the parent. Insert and extract reach the parent only when the matching flag
 * is set.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;

class WrapperGasHandler implements IGasHandler
{
	private final IGasHandler parent;
	private final boolean canInsert;
	private final boolean canExtract;
	
	/**
	 * The flags are fixed at construction. For example, true and false make an insert-only view.
	 */
	WrapperGasHandler(IGasHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}
	
	@Override
	public int getTanks() { return this.parent.getTanks(); }
	
	@Override
	public GasStack getChemicalInTank(int tank) { return this.parent.getChemicalInTank(tank); }
	
	/**
	 * Not gated by either flag; it writes the parent's contents directly.
	 */
	@Override
	public void setChemicalInTank(int tank, GasStack stack) { this.parent.setChemicalInTank(tank, stack); }
	
	@Override
	public long getTankCapacity(int tank) { return this.parent.getTankCapacity(tank); }
	
	@Override
	public boolean isValid(int tank, GasStack stack) { return this.parent.isValid(tank, stack); }
	
	@Override
	public GasStack insertChemical(int tank, GasStack stack, Action action)
	{
		// Returning the offered stack tells the caller none of it was accepted, so a blocked
		// insert leaves the parent unchanged.
		return this.canInsert ? this.parent.insertChemical(tank, stack, action) : stack;
	}
	
	@Override
	public GasStack insertChemical(GasStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(stack, action) : stack;
	}
	
	@Override
	public GasStack extractChemical(int tank, long amount, Action action)
	{
		// A blocked extract yields GasStack.EMPTY, so callers see nothing removed.
		return this.canExtract ? this.parent.extractChemical(tank, amount, action) : GasStack.EMPTY;
	}
	
	@Override
	public GasStack extractChemical(long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(amount, action) : GasStack.EMPTY;
	}
	
	@Override
	public GasStack extractChemical(GasStack stack, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(stack, action) : GasStack.EMPTY;
	}
}
