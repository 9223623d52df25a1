// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.slurry;

public interface ISlurryHandler extends mekanism.api.chemical.IChemicalHandler<Slurry, SlurryStack>
{
}
