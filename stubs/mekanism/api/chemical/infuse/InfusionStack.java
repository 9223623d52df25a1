// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.infuse;

public class InfusionStack extends mekanism.api.chemical.ChemicalStack<InfuseType, InfusionStack>
{
	/**
	 * EMPTY has a null type. Mekanism's uses its empty infuse type.
	 */
	public static final InfusionStack EMPTY = new InfusionStack(null, 0);

	public InfusionStack(InfuseType type, long amount) { super(type, amount); }
	@Override protected InfusionStack make(InfuseType type, long amount) { return type == null || amount <= 0 ? EMPTY : new InfusionStack(type, amount); }
}
