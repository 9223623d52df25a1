// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.gas;

public interface IGasHandler extends mekanism.api.chemical.IChemicalHandler<Gas, GasStack>
{
}
