// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.attribute;

public interface ChemicalAttributeValidator
{
	ChemicalAttributeValidator ALWAYS_ALLOW = chemical -> true;

	boolean process(Object chemical);
}
