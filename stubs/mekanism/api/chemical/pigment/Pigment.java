// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.pigment;

public class Pigment extends mekanism.api.chemical.Chemical<Pigment>
{
	public Pigment(String translationKey) { super(translationKey); }
}
