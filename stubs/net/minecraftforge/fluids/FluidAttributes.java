// Stand-in for Forge 36's FluidAttributes.
package net.minecraftforge.fluids;

public class FluidAttributes
{
	private final String translationKey;

	public FluidAttributes(String translationKey) { this.translationKey = translationKey; }
	public String getTranslationKey(FluidStack stack) { return translationKey; }
}
