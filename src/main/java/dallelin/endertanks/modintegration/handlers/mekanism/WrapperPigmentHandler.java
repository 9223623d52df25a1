/*
 * Gives an access-limited view of another pigment handler. PigmentTankHandler uses it for its
 * insert-only and extract-only views. Queries and setChemicalInTank pass through to the parent.
 * Insert and extract reach the parent only when the matching flag is set.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.pigment.PigmentStack;

class WrapperPigmentHandler implements IPigmentHandler
{
	private final IPigmentHandler parent;
	private final boolean canInsert;
	private final boolean canExtract;
	
	/**
	 * The flags are fixed at construction. True and false make an insert-only view; false and true
	 * make an extract-only one.
	 */
	WrapperPigmentHandler(IPigmentHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}
	
	@Override
	public int getTanks() { return this.parent.getTanks(); }
	
	@Override
	public PigmentStack getChemicalInTank(int tank) { return this.parent.getChemicalInTank(tank); }
	
	/**
	 * Not gated by either flag; it writes the parent's contents directly.
	 */
	@Override
	public void setChemicalInTank(int tank, PigmentStack stack) { this.parent.setChemicalInTank(tank, stack); }
	
	@Override
	public long getTankCapacity(int tank) { return this.parent.getTankCapacity(tank); }
	
	@Override
	public boolean isValid(int tank, PigmentStack stack) { return this.parent.isValid(tank, stack); }
	
	@Override
	public PigmentStack insertChemical(int tank, PigmentStack stack, Action action)
	{
		// Returning the offered stack reports none of it accepted, so a blocked insert leaves the
		// parent unchanged.
		return this.canInsert ? this.parent.insertChemical(tank, stack, action) : stack;
	}
	
	@Override
	public PigmentStack insertChemical(PigmentStack stack, Action action)
	{
		return this.canInsert ? this.parent.insertChemical(stack, action) : stack;
	}
	
	@Override
	public PigmentStack extractChemical(int tank, long amount, Action action)
	{
		// A blocked extract yields PigmentStack.EMPTY, so callers see nothing removed.
		return this.canExtract ? this.parent.extractChemical(tank, amount, action) : PigmentStack.EMPTY;
	}
	
	@Override
	public PigmentStack extractChemical(long amount, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(amount, action) : PigmentStack.EMPTY;
	}
	
	@Override
	public PigmentStack extractChemical(PigmentStack stack, Action action)
	{
		return this.canExtract ? this.parent.extractChemical(stack, action) : PigmentStack.EMPTY;
	}
}
