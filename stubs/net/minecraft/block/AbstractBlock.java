// Stand-in for Minecraft 1.16.5's AbstractBlock.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class AbstractBlock extends ForgeRegistryEntry<Block>
{
	public AbstractBlock(AbstractBlock.Properties properties) {}

	/**
	 * These methods keep no values. Minecraft's record them.
	 */
	public static class Properties
	{
		public static Properties func_200945_a(Material material) { return new Properties(); }
		public Properties func_200943_b(float hardnessAndResistance) { return this; }
		public Properties func_226896_b_() { return this; }
	}
}
