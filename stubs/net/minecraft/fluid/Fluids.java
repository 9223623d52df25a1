// Stand-in for Minecraft 1.16.5's Fluids.
package net.minecraft.fluid;

import net.minecraft.item.Items;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids
{
	public static final Fluid field_204541_a = reg("empty", new Fluid(new FluidAttributes("block.minecraft.air"), () -> Items.field_190931_a));
	public static final Fluid field_204546_a = reg("water", new Fluid(new FluidAttributes("block.minecraft.water"), () -> Items.field_151131_as));

	private static Fluid reg(String path, Fluid fluid) { ForgeRegistries.FLUIDS.register(fluid.setRegistryName("minecraft", path)); return fluid; }
}
