// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.slurry;

public class Slurry extends mekanism.api.chemical.Chemical<Slurry>
{
	public Slurry(String translationKey) { super(translationKey); }
}
