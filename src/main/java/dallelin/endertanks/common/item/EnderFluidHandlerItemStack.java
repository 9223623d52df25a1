/*
 * Keeps no fluid in the item stack itself; every read and write goes to the EnderContainer that
 * TankHelper.getTank finds from the stack's owner ID and code. Stacks with the same owner and code
 * therefore share one tank. The container is looked up again on each call rather than held in a
 * field. Capacity is the container's capacity times 1000.
 */
package dallelin.endertanks.common.item;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import dallelin.endertanks.common.misc.EnderContainer;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankHelper;

public class EnderFluidHandlerItemStack extends FluidHandlerItemStack
{
	public EnderFluidHandlerItemStack(ItemStack stack)
	{
		// The parent is given capacity 0 because getTankCapacity and fill work out capacity from
		// the container instead.
		super(stack, 0);
	}

	private EnderContainer getEnderContainer()
	{
		return TankHelper.getTank(null, StackHelper.getOwnerID(this.container), StackHelper.getCode(this.container));
	}

	@Override
	public FluidStack getFluid()
	{
		IFluidHandler fluidTank = this.getEnderContainer().getTankFor(IFluidHandler.class);
		// Returns an empty FluidStack when the container has no IFluidHandler tank.
		return fluidTank != null ? fluidTank.getFluidInTank(0) : FluidStack.EMPTY;
	}

	@Override
	protected void setFluid(FluidStack fluid)
	{
		IFluidHandler fluidTank = this.getEnderContainer().getTankFor(IFluidHandler.class);
		// A write happens only when the container's handler is a FluidTank. Afterwards the
		// container is told its contents changed. Any other handler type drops the write without a
		// signal.
		if(fluidTank instanceof FluidTank)
		{
			((FluidTank) fluidTank).setFluid(fluid);
			this.getEnderContainer().notifyContentsChange();
		}
	}

	@Override
	public int getTanks()
	{
		// There is a single tank, so the tank index passed to getFluidInTank and getTankCapacity
		// is ignored.
		return 1;
	}

	@Override
	@Nonnull
	public FluidStack getFluidInTank(int tank)
	{
		return this.getFluid();
	}

	@Override
	public int getTankCapacity(int tank)
	{
		return getEnderContainer().getCapacity() * 1000;
	}

	@Override
	public int fill(FluidStack resource, FluidAction doFill)
	{
		// Nothing is accepted unless func_190916_E() is exactly 1, the offered fluid is non-empty
		// with a positive amount, and canFillFluidType allows it.
		if(this.container.func_190916_E() != 1 || resource.isEmpty() || resource.getAmount() <= 0 || !this.canFillFluidType(resource))
		{
			return 0;
		}
		else
		{
			FluidStack contained = this.getFluid();
			if(contained.isEmpty())
			{
				// Into an empty tank the fill is capped at full capacity. For example, capacity 16
				// (16000 mB) with 20000 offered gives 16000. When doFill does not execute, the
				// amount is only reported and nothing is written.
				int fillAmount = Math.min(getEnderContainer().getCapacity() * 1000, resource.getAmount());
				if(doFill.execute())
				{
					FluidStack filled = resource.copy();
					filled.setAmount(fillAmount);
					this.setFluid(filled);
				}
				return Math.max(0, fillAmount);
			}
			else if(contained.isFluidEqual(resource))
			{
				// If the stored amount is above capacity, this is negative. The fillAmount > 0
				// guard and Math.max then make the fill a no-op that returns 0. Example: capacity
				// 16 (16000 mB), contained 15000, offered 4000 gives 1000.
				int fillAmount = Math.min(getEnderContainer().getCapacity() * 1000 - contained.getAmount(), resource.getAmount());
				if(doFill.execute() && fillAmount > 0)
				{
					contained.grow(fillAmount);
					this.setFluid(contained);
				}
				return Math.max(0, fillAmount);
			}
			else
			{
				// A different fluid already in the tank rejects the fill.
				return 0;
			}
		}
	}

	@Override
	protected void setContainerToEmpty()
	{
		IFluidHandler fluidTank = this.getEnderContainer().getTankFor(IFluidHandler.class);
		// Drains with the largest int amount so the whole shared tank is emptied.
		if(fluidTank != null) fluidTank.drain(Integer.MAX_VALUE, FluidAction.EXECUTE);
	}
}
