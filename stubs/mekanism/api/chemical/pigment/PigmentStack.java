// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.pigment;

public class PigmentStack extends mekanism.api.chemical.ChemicalStack<Pigment, PigmentStack>
{
	public static final PigmentStack EMPTY = new PigmentStack(null, 0);

	public PigmentStack(Pigment type, long amount) { super(type, amount); }
	@Override protected PigmentStack make(Pigment type, long amount) { return type == null || amount <= 0 ? EMPTY : new PigmentStack(type, amount); }
}
