// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical;

import net.minecraft.nbt.CompoundNBT;

public abstract class ChemicalStack<C extends Chemical<C>, S extends ChemicalStack<C, S>>
{
	private final C type;
	private final long amount;

	protected ChemicalStack(C type, long amount)
	{
		this.type = type;
		this.amount = amount;
	}

	protected abstract S make(C type, long amount);
	public C getType() { return type; }
	public long getAmount() { return isEmpty() ? 0 : amount; }
	public boolean isEmpty() { return type == null || amount <= 0; }
	public S copy() { return make(type, amount); }
	public boolean isTypeEqual(S other) { return type == other.getType(); }

	/**
	 * Saves the translation key under "chemicalName". Mekanism saves the registry name under a key
	 * specific to each chemical kind.
	 */
	public CompoundNBT write(CompoundNBT nbt)
	{
		if (isEmpty()) return nbt;
		nbt.func_74778_a("chemicalName", type.getTranslationKey());
		nbt.func_74772_a("amount", amount);
		return nbt;
	}

	@SuppressWarnings("unchecked")
	public S read(CompoundNBT nbt) { return make((C) Chemical.BY_KEY.get(nbt.func_74779_i("chemicalName")), nbt.func_74763_f("amount")); }
}
