// Stand-in for Minecraft 1.16.5's BucketItem with Forge's additions.
package net.minecraft.item;

import java.util.function.Supplier;
import net.minecraft.fluid.Fluid;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;

public class BucketItem extends Item
{
	private final Supplier<? extends Fluid> fluid;

	public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) { super(properties); this.fluid = fluid; }
	public Fluid getFluid() { return fluid.get(); }
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) { return new FluidBucketWrapper(stack); }
}
