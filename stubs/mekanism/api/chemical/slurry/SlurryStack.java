// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.slurry;

public class SlurryStack extends mekanism.api.chemical.ChemicalStack<Slurry, SlurryStack>
{
	public static final SlurryStack EMPTY = new SlurryStack(null, 0);

	public SlurryStack(Slurry type, long amount) { super(type, amount); }
	@Override protected SlurryStack make(Slurry type, long amount) { return type == null || amount <= 0 ? EMPTY : new SlurryStack(type, amount); }
}
