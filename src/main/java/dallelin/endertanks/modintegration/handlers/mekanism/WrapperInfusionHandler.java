/*
 * Gives an access-limited view of another infusion handler. Queries and setChemicalInTank pass
 * through to the parent. Insert and extract reach the parent only when the matching flag is set.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import mekanism.api.Action;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.infuse.InfusionStack;

public class WrapperInfusionHandler implements IInfusionHandler
{
	private final IInfusionHandler parent;
	/**
	 * Both flags are fixed at construction. One true and one false gives a one-way view.
	 */
	private final boolean canInsert, canExtract;
	
	WrapperInfusionHandler(IInfusionHandler parent, boolean canInsert, boolean canExtract)
	{
		this.parent = parent;
		this.canInsert = canInsert;
		this.canExtract = canExtract;
	}
	
	public int getTanks() { return this.parent.getTanks(); }
	
	public InfusionStack getChemicalInTank(int tank) { return parent.getChemicalInTank(tank); }
	
	/**
	 * Not gated by either flag; it writes the parent's contents directly.
	 */
	public void setChemicalInTank(int tank, InfusionStack stack) { parent.setChemicalInTank(tank, stack); }
	
	public long getTankCapacity(int tank) { return parent.getTankCapacity(tank); }
	
	public boolean isValid(int tank, InfusionStack stack) { return parent.isValid(tank, stack); }
	
	public InfusionStack insertChemical(int tank, InfusionStack stack, Action action)
	{
		// Handing back the whole offered stack means none was accepted, so a blocked insert
		// changes nothing.
		return canInsert ? parent.insertChemical(tank, stack, action) : stack;
	}
	
	public InfusionStack insertChemical(InfusionStack stack, Action action)
	{
		return canInsert ? parent.insertChemical(stack, action) : stack;
	}
	
	public InfusionStack extractChemical(int tank, long amount, Action action)
	{
		// A blocked extract returns InfusionStack.EMPTY, so callers see nothing removed.
		return canExtract ? parent.extractChemical(tank, amount, action) : InfusionStack.EMPTY;
	}
	
	public InfusionStack extractChemical(long amount, Action action)
	{
		return canExtract ? parent.extractChemical(amount, action) : InfusionStack.EMPTY;
	}
	
	public InfusionStack extractChemical(InfusionStack stack, Action action)
	{
		return canExtract ? parent.extractChemical(stack, action) : InfusionStack.EMPTY;
	}
}
