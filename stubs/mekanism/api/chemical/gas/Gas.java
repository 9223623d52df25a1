// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.gas;

public class Gas extends mekanism.api.chemical.Chemical<Gas>
{
	public Gas(String translationKey) { super(translationKey); }
}
