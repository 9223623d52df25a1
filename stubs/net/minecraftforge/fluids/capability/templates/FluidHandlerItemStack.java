// Stand-in for Forge 36's FluidHandlerItemStack (an item that keeps its fluid in its NBT).
package net.minecraftforge.fluids.capability.templates;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.*;

public class FluidHandlerItemStack implements IFluidHandlerItem, ICapabilityProvider
{
	private final LazyOptional<IFluidHandlerItem> holder = LazyOptional.of(() -> this);
	protected ItemStack container;
	protected int capacity;

	public FluidHandlerItemStack(ItemStack container, int capacity) { this.container = container; this.capacity = capacity; }
	@Override public ItemStack getContainer() { return container; }
	public boolean canFillFluidType(FluidStack fluid) { return true; }
	@Override public int getTanks() { return 1; }
	@Override public FluidStack getFluidInTank(int tank) { return getFluid(); }
	@Override public int getTankCapacity(int tank) { return capacity; }
	@Override public boolean isFluidValid(int tank, FluidStack stack) { return true; }

	public FluidStack getFluid()
	{
		CompoundNBT tag = container.func_77978_p();
		return tag == null || !tag.func_150297_b("Fluid", 10) ? FluidStack.EMPTY : FluidStack.loadFluidStackFromNBT(tag.func_74775_l("Fluid"));
	}

	protected void setFluid(FluidStack fluid)
	{
		CompoundNBT tag = container.func_77942_o() ? container.func_77978_p() : new CompoundNBT();
		tag.func_218657_a("Fluid", fluid.writeToNBT(new CompoundNBT()));
		container.func_77982_d(tag);
	}

	protected void setContainerToEmpty()
	{
		if (container.func_77942_o()) container.func_77978_p().func_82580_o("Fluid");
	}

	@Override
	public int fill(FluidStack resource, FluidAction action)
	{
		FluidStack contained = getFluid();
		if (container.func_190916_E() != 1 || resource.isEmpty() || !canFillFluidType(resource) || (!contained.isEmpty() && !contained.isFluidEqual(resource))) return 0;
		int filled = Math.max(0, Math.min(capacity - contained.getAmount(), resource.getAmount()));
		if (filled > 0 && action.execute()) setFluid(new FluidStack(resource, contained.getAmount() + filled));
		return filled;
	}

	@Override
	public FluidStack drain(FluidStack resource, FluidAction action)
	{
		return resource.isEmpty() || !resource.isFluidEqual(getFluid()) ? FluidStack.EMPTY : drain(resource.getAmount(), action);
	}

	@Override
	public FluidStack drain(int maxDrain, FluidAction action)
	{
		FluidStack contained = getFluid();
		int drained = Math.min(contained.getAmount(), maxDrain);
		if (container.func_190916_E() != 1 || drained <= 0) return FluidStack.EMPTY;
		if (action.execute())
		{
			if (drained == contained.getAmount()) setContainerToEmpty();
			else setFluid(new FluidStack(contained, contained.getAmount() - drained));
		}
		return new FluidStack(contained, drained);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
	{
		// Also answers FLUID_HANDLER_CAPABILITY, unlike Forge's FluidHandlerItemStack, which
		// offers only the item capability.
		return cap == CapabilityFluidHandler.FLUID_HANDLER_ITEM_CAPABILITY || cap == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY ? holder.cast() : LazyOptional.empty();
	}
}
