// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.gas;

public class GasStack extends mekanism.api.chemical.ChemicalStack<Gas, GasStack>
{
	public static final GasStack EMPTY = new GasStack(null, 0);

	public GasStack(Gas type, long amount) { super(type, amount); }
	@Override protected GasStack make(Gas type, long amount) { return type == null || amount <= 0 ? EMPTY : new GasStack(type, amount); }
}
