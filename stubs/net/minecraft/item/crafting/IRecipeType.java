// Stand-in for Minecraft 1.16.5's IRecipeType.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>>
{
	IRecipeType<ICraftingRecipe> field_222149_a = new IRecipeType<ICraftingRecipe>()
	{
		public String toString() { return "crafting"; }
	};
}
