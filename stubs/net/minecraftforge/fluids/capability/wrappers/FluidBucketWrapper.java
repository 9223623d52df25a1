// Stand-in for Forge 36's FluidBucketWrapper (the fluid handler of the vanilla bucket and water bucket).
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.fluid.Fluids;
import net.minecraft.item.*;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.*;

public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider
{
	private final LazyOptional<IFluidHandlerItem> holder = LazyOptional.of(() -> this);
	protected ItemStack container;

	public FluidBucketWrapper(ItemStack container) { this.container = container; }
	@Override public ItemStack getContainer() { return container; }
	/**
	 * Reports fluid only for Items.field_151131_as; Forge also reads the fluid of other filled
	 * buckets, so those give EMPTY here.
	 */
	public FluidStack getFluid() { return container.func_77973_b() == Items.field_151131_as ? new FluidStack(Fluids.field_204546_a, 1000) : FluidStack.EMPTY; }
	@Override public int getTanks() { return 1; }
	@Override public FluidStack getFluidInTank(int tank) { return getFluid(); }
	@Override public int getTankCapacity(int tank) { return 1000; }
	@Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }
	@Override public FluidStack drain(FluidStack resource, FluidAction action) { return resource.isFluidEqual(getFluid()) ? drain(resource.getAmount(), action) : FluidStack.EMPTY; }
	@Override public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return cap == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY ? holder.cast() : LazyOptional.empty(); }

	@Override
	public int fill(FluidStack resource, FluidAction action)
	{
		if (container.func_190916_E() != 1 || container.func_77973_b() != Items.field_151133_ar || resource.getAmount() < 1000
			|| !(resource.getFluid().func_204521_c() instanceof BucketItem)) return 0;
		if (action.execute()) container = new ItemStack(resource.getFluid().func_204521_c());
		return 1000;
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action)
	{
		FluidStack fluid = getFluid();
		if (container.func_190916_E() != 1 || maxDrain < 1000 || fluid.isEmpty()) return FluidStack.EMPTY;
		if (action.execute()) container = new ItemStack(Items.field_151133_ar);
		return fluid;
	}
}
