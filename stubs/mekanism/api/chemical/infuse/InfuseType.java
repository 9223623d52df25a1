// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.infuse;

public class InfuseType extends mekanism.api.chemical.Chemical<InfuseType>
{
	public InfuseType(String translationKey) { super(translationKey); }
}
