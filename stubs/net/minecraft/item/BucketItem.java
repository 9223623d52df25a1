// Stand-in for Minecraft 1.16.5's BucketItem with Forge's additions.
package net.minecraft.item;

import java.util.function.Supplier;
import net.minecraft.fluid.Fluid;
import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.capability.wrappers.FluidBucketWrapper;

public class BucketItem extends Item
{
	/**
	 * The fluid is ignored, unlike the game's bucket.
	 */
	public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties properties) { super(properties); }
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt) { return new FluidBucketWrapper(stack); }
}
