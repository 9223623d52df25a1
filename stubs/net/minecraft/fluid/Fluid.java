// Stand-in for Minecraft 1.16.5's Fluid with Forge's attributes.
package net.minecraft.fluid;

import java.util.function.Supplier;
import net.minecraft.item.Item;
import net.minecraftforge.fluids.FluidAttributes;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Fluid extends ForgeRegistryEntry<Fluid>
{
	private final FluidAttributes attributes;
	private final Supplier<Item> bucket;

	public Fluid(FluidAttributes attributes, Supplier<Item> bucket) { this.attributes = attributes; this.bucket = bucket; }
	public FluidAttributes getAttributes() { return attributes; }
	public Item func_204521_c() { return bucket.get(); }
}
