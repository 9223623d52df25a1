// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical.pigment;

public interface IPigmentHandler extends mekanism.api.chemical.IChemicalHandler<Pigment, PigmentStack>
{
}
