/*
 * Adds fluid as a storable content type for ender tanks. init registers a provider that builds one
 * FluidTankHandler per tank. Each handler owns a Forge FluidTank sized from the tank's capacity
 * and reports every real change back to that tank through notifyContentsChange. Callers get either
 * the full tank or an insert-only or extract-only wrapper around the same FluidTank. The handler
 * also saves and loads the contents, describes them, drives pump transfers and computes a
 * comparator level.
 */
package dallelin.endertanks.modintegration.handlers;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;

import dallelin.core.common.CapabilityHelper;
import dallelin.core.common.Function;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.IEnderTankInfo;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.common.misc.CauldronHelper;

public class TypeFluid
{
	public static void init()
	{
		// Registered against Forge's fluid capability, so each ender tank gets its fluid handler
		// from Provider.create.
		HandlerRegistry.register(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY, new FluidTankHandler.Provider());
	}

	public static class FluidTankHandler implements ITankHandler<IFluidHandler>
	{
		private final FluidTank fluidTank;
		private final IFluidHandler fluidTankInsertOnly;
		private final IFluidHandler fluidTankExtractOnly;

		public FluidTankHandler(IEnderTankInfo tank)
		{
			// The tank's capacity is multiplied by 1000 to get mB, so a capacity of 16 gives 16000
			// mB. setCapacity below uses the same factor.
			this.fluidTank = new FluidTank(tank.getCapacity() * 1000)
			{
				@Override
				public void setFluid(FluidStack fluid)
				{
					// Only a stack that differs is stored and announced, so reloading identical
					// contents raises no change notification.
					if (!Function.areFluidStacksEqual(getFluid(), fluid))
					{
						super.setFluid(fluid);
						onContentsChanged();
					}
				}

				@Override
				public FluidTank setCapacity(int capacity)
				{
					// The same rule applies to capacity: resizing to the current value does
					// nothing.
					if (getCapacity() != capacity)
					{
						super.setCapacity(capacity);
						onContentsChanged();
					}

					return this;
				}

				protected void onContentsChanged()
				{
					tank.notifyContentsChange();
				}
			};

			// Both wrappers share fluidTank, so fluid inserted through one is visible through the
			// other and through the unrestricted tank.
			this.fluidTankInsertOnly = new WrapperFluidHandler(fluidTank, true, false);
			this.fluidTankExtractOnly = new WrapperFluidHandler(fluidTank, false, true);
		}

		@Override
		public IFluidHandler getTank(StorageAccessMode access)
		{
			switch(access)
			{
				case INSERT_ONLY: return fluidTankInsertOnly;
				case EXTRACT_ONLY: return fluidTankExtractOnly;
				default: return fluidTank;
			}
		}

		@Override
		public void setCapacity(int capacity)
		{
			this.fluidTank.setCapacity(capacity * 1000);
		}

		@Override
		public void load(CompoundNBT nbt)
		{
			this.fluidTank.setFluid(FluidStack.loadFluidStackFromNBT(nbt));
		}

		@Override
		public CompoundNBT save()
		{
			// An empty tank saves as null rather than as an empty compound.
			return this.fluidTank.getFluidAmount() > 0 ? this.fluidTank.writeToNBT(new CompoundNBT()) : null;
		}

		@Override
		public IFormattableTextComponent getContentsInfo()
		{
			FluidStack stack = this.fluidTank.getFluid();

			if (!stack.isEmpty())
			{
				 // The amount is shown in thousands with a fraction, and the capacity in whole
				 // thousands. For example, 2500 of 16000 mB reads " [2.5K/16K mB]".
				 return new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.type.fluid"))
						 .func_240702_b_(" ").func_230529_a_(new TranslationTextComponent(stack.getFluid().getAttributes().getTranslationKey(stack)))
						 .func_240702_b_(" [" + stack.getAmount()/1000F + "K/" + (this.fluidTank.getCapacity() / 1000) + "K mB]");
			}

			return null;
		}

		@Override
		public void preformPumpAction(World world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// Pulling is skipped when the tank is already full. The source drain is simulated
			// first so that only what this tank accepts is actually removed, and then both sides
			// execute for exactly that amount.
			if (this.fluidTank.getFluidAmount() < this.fluidTank.getCapacity())
			{
				IFluidHandler fromHandler = CapabilityHelper.FLUIDS.getHandler(world.func_175625_s(pullFromPos), facing);

				// A source with no fluid handler falls back to draining a cauldron there, and the
				// push side below falls back to filling one.
				if (fromHandler != null)
				{
					FluidStack fluidStack = fromHandler.drain(pumpCapacity, IFluidHandler.FluidAction.SIMULATE);
					int used = this.fluidTank.fill(fluidStack, IFluidHandler.FluidAction.SIMULATE);

					if (used > 0) this.fluidTank.fill(fromHandler.drain(used, IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
				}
				else if (CauldronHelper.isCauldron(world, pullFromPos)) CauldronHelper.drainCauldron(this.fluidTank, world, pullFromPos, true);
			}

			if (!this.fluidTank.isEmpty())
			{
				// The push runs even after a pull in the same call. Its target is queried on a
				// side derived from facing, and it uses the same simulate-then-execute order.
				IFluidHandler toHandler = CapabilityHelper.FLUIDS.getHandler(world.func_175625_s(pushToPos), facing.func_176734_d());

				if (toHandler != null)
				{
					FluidStack fluidStack = this.fluidTank.drain(pumpCapacity, IFluidHandler.FluidAction.SIMULATE);
					int used = toHandler.fill(fluidStack, IFluidHandler.FluidAction.SIMULATE);

					if (used > 0) toHandler.fill(this.fluidTank.drain(used, IFluidHandler.FluidAction.EXECUTE), IFluidHandler.FluidAction.EXECUTE);
				}
				else if (CauldronHelper.isCauldron(world, pushToPos)) CauldronHelper.fillCauldron(this.fluidTank, world, pushToPos, true);
			}
		}

		@Override
		public int getComparatorOutput()
		{
			long amount = this.fluidTank.getFluid().getAmount();
			float fill = amount / (float) this.fluidTank.getCapacity();
			// Multiplies the fill fraction by 14 and adds 1 whenever anything is stored. An empty
			// tank gives 0, while 8000 of 16000 mB gives 7 + 1 = 8 and a full tank gives 14 + 1 =
			// 15.
			return MathHelper.func_76141_d(fill * 14F) + ((amount > 0L) ? 1 : 0);
		}

		@Override
		public ITextComponent getDisplayName()
		{
			return new TranslationTextComponent("info.endertanks.tank.type.fluid");
		}

		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IFluidHandler>
		{
			@Override
			public ITankHandler<IFluidHandler> create(IEnderTankInfo tank)
			{
				return new FluidTankHandler(tank);
			}
		}
	}
}
