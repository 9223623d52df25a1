// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.infuse;

public interface IInfusionHandler extends mekanism.api.chemical.IChemicalHandler<InfuseType, InfusionStack>
{
}
