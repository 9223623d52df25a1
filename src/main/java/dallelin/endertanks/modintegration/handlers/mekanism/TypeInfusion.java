/*
 * Lets ender tanks hold Mekanism infusion types, registered when the storeMekanismInfusion setting
 * is on. InfusionTankHandler wraps a basic infusion tank whose validators accept anything. That
 * tank takes its capacity from the mutable tankCapacity field and routes every change to the
 * owning tank's notifyContentsChange. getTank returns the shared tank or an insert-only or
 * extract-only wrapper over it, and the handler also persists the contents, formats a description,
 * moves infusion during pump actions and derives a comparator signal.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.infuse.InfusionStack;
import mekanism.common.capabilities.Capabilities;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import dallelin.endertanks.Configuration;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.IEnderTankInfo;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.StorageAccessMode;

public class TypeInfusion
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismInfusion.get() && IInfusionHandler.class != null)
			HandlerRegistry.register(Capabilities.INFUSION_HANDLER_CAPABILITY, InfusionTankHandler.Provider.INSTANCE);
	}

	public static class InfusionTankHandler implements ITankHandler<IInfusionHandler>
	{
		private final ChemicalTankBuilder.BasicInfusionTank infusionTank;
		private final IInfusionHandler infusionTankInsertOnly;
		private final IInfusionHandler infusionTankExtractOnly;
		private long tankCapacity;

		public InfusionTankHandler(IEnderTankInfo tank)
		{
			// Stored in thousands: a tank capacity of 8 becomes 8000 units. The multiplication
			// happens in int before widening to long.
			this.tankCapacity = tank.getCapacity() * 1000;

			this.infusionTank = new ChemicalTankBuilder.BasicInfusionTank(tankCapacity,
				(stack, type) -> { return true; },
				(stack, type) -> { return true; },
				(stack) -> { return true; },
				ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				// Returning the field here is what lets setCapacity change the limit without
				// replacing the tank object.
				@Override
				public long getCapacity()
				{
					return tankCapacity;
				}

				@Override
				public void onContentsChanged()
				{
					tank.notifyContentsChange();
				}
			};

			this.infusionTankInsertOnly = new WrapperInfusionHandler(this.infusionTank, true, false);
			this.infusionTankExtractOnly = new WrapperInfusionHandler(this.infusionTank, false, true);
		}

		@Override
		public IInfusionHandler getTank(StorageAccessMode access)
		{
			switch(access)
			{
				case INSERT_ONLY: return this.infusionTankInsertOnly;
				case EXTRACT_ONLY: return this.infusionTankExtractOnly;
				default: return this.infusionTank;
			}
		}

		@Override
		public void setCapacity(int capacity)
		{
			final int newCapacity = capacity * 1000;

			// Only a differing value is stored, and the change is reported by calling the tank's
			// own onContentsChanged, which forwards to notifyContentsChange.
			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				this.infusionTank.onContentsChanged();
			}
		}

		@Override
		public void load(CompoundNBT nbt)
		{
			this.infusionTank.deserializeNBT(nbt);
		}

		@Override
		public CompoundNBT save()
		{
			// Returns null for an empty tank, so no compound is written. load passes whatever
			// compound it gets directly to the tank.
			return !this.infusionTank.isEmpty() ? this.infusionTank.serializeNBT() : null;
		}

		@Override
		public IFormattableTextComponent getContentsInfo()
		{
			InfusionStack stack = this.infusionTank.getStack();

			if (!stack.isEmpty())
			{
				 // For example, 3200 of 8000 units is shown as " [3.2K/8K mB]": a fractional
				 // amount over a whole-thousand capacity.
				 return new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.type.mekanism.infusion"))
						 .func_240702_b_(" ").func_230529_a_(new TranslationTextComponent(stack.getType().getTranslationKey()))
						 .func_240702_b_(" [" + stack.getAmount()/1000F + "K/" + (this.infusionTank.getCapacity() / 1000L) + "K mB]");
			}

			return null;
		}

		@Override
		public void preformPumpAction(World world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// Only pulls while not full. The source extraction is simulated, and used is the
			// offered amount minus what the tank's simulated insert would leave over, so 500
			// offered with nothing left gives 500. Only that amount is then extracted and inserted
			// in execute mode.
			if (this.infusionTank.getStored() < this.infusionTank.getCapacity())
			{
				IInfusionHandler fromHandler = getHandler(world.func_175625_s(pullFromPos), facing);

				if (fromHandler != null)
				{
					InfusionStack infusionStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = infusionStack.getAmount() - this.infusionTank.insertChemical(infusionStack, Action.SIMULATE).getAmount();

					if (used > 0L) this.infusionTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}

			if (!this.infusionTank.isEmpty())
			{
				// Pushes to the neighbour found on a side derived from facing, using the same
				// offered-minus-remainder count. No cauldron or other fallback applies when the
				// neighbour lacks the capability.
				IInfusionHandler toHandler = getHandler(world.func_175625_s(pushToPos), facing.func_176734_d());

				if (toHandler != null)
				{
					InfusionStack infusionStack = this.infusionTank.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = infusionStack.getAmount() - toHandler.insertChemical(infusionStack, Action.SIMULATE).getAmount();

					if (used > 0) toHandler.insertChemical(this.infusionTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
		}

		@Override
		public int getComparatorOutput()
		{
			long amount = this.infusionTank.getStack().getAmount();
			float fill = amount / (float) this.infusionTank.getCapacity();
			// The same 14-step scale plus 1 for non-empty contents: 4000 of 8000 gives 7 + 1 = 8,
			// and an empty tank gives 0.
			return MathHelper.func_76141_d(fill * 14F) + ((amount > 0L) ? 1 : 0);
		}

		@Override
		public ITextComponent getDisplayName()
		{
			return new TranslationTextComponent("info.endertanks.tank.type.mekanism.infusion");
		}

		public IInfusionHandler getHandler(TileEntity tile, Direction facing)
		{
			// Returns null when there is no block entity or it does not expose the infusion
			// capability on that side.
			return tile == null ? null : tile.getCapability(Capabilities.INFUSION_HANDLER_CAPABILITY, facing).orElse(null);
		}

		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IInfusionHandler>
		{
			/**
			 * A single stateless provider serves every tank by building a new handler on each
			 * create call.
			 */
			public static Provider INSTANCE = new Provider();

			@Override
			public ITankHandler<IInfusionHandler> create(IEnderTankInfo tank)
			{
				return new InfusionTankHandler(tank);
			}
		}
	}
}
