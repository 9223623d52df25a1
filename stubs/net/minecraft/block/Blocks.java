// Stand-in for Minecraft 1.16.5's Blocks.
package net.minecraft.block;

import net.minecraft.block.AbstractBlock.Properties;
import net.minecraft.block.material.Material;
import net.minecraft.fluid.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only air, water and cauldron exist here.
 */
public class Blocks
{
	public static final Block field_150350_a = reg("air", new Block(Properties.func_200945_a(Material.field_151579_a)));
	public static final Block field_150355_j = reg("water", new FlowingFluidBlock(Fluids.field_204546_a, Properties.func_200945_a(Material.field_151586_h)));
	public static final Block field_150383_bp = reg("cauldron", new CauldronBlock(Properties.func_200945_a(Material.field_151573_f)));

	private static Block reg(String path, Block block) { ForgeRegistries.BLOCKS.register(block.setRegistryName("minecraft", path)); return block; }
}
