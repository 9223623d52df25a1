// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical;

import mekanism.api.Action;

public interface IChemicalHandler<C extends Chemical<C>, S extends ChemicalStack<C, S>>
{
	int getTanks();
	S getChemicalInTank(int tank);
	void setChemicalInTank(int tank, S stack);
	long getTankCapacity(int tank);
	boolean isValid(int tank, S stack);
	S insertChemical(int tank, S stack, Action action);
	S extractChemical(int tank, long amount, Action action);
	/**
	 * These defaults use tank 0 only. Mekanism's defaults work across every tank the handler
	 * reports.
	 */
	default S insertChemical(S stack, Action action) { return insertChemical(0, stack, action); }
	default S extractChemical(long amount, Action action) { return extractChemical(0, amount, action); }

	default S extractChemical(S stack, Action action)
	{
		return extractChemical(0, !stack.isEmpty() && stack.isTypeEqual(getChemicalInTank(0)) ? stack.getAmount() : 0, action);
	}
}
