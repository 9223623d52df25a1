/*
 * Adds Mekanism gas as a storable content type for ender tanks, registered when the
 * storeMekanismGas setting is on. Each GasTankHandler wraps a Mekanism basic gas tank whose
 * validators accept any gas. That tank reads its capacity from the handler's tankCapacity field
 * and forwards changes to the owning tank's notifyContentsChange. As with fluids, getTank hands
 * out the shared tank or insert-only and extract-only wrappers, and the handler covers saving,
 * display text, pump transfers and comparator output.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.gas.GasStack;
import mekanism.api.chemical.gas.IGasHandler;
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

public class TypeGas
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismGas.get() && IGasHandler.class != null)
			HandlerRegistry.register(Capabilities.GAS_HANDLER_CAPABILITY, GasTankHandler.Provider.INSTANCE);
	}

	public static class GasTankHandler implements ITankHandler<IGasHandler>
	{
		private final ChemicalTankBuilder.BasicGasTank gasTank;
		private final IGasHandler gasTankInsertOnly;
		private final IGasHandler gasTankExtractOnly;
		private long tankCapacity;

		public GasTankHandler(IEnderTankInfo tank)
		{
			this.tankCapacity = tank.getCapacity() * 1000;

			this.gasTank = new ChemicalTankBuilder.BasicGasTank(tankCapacity,
				(stack, type) -> { return true; },
				(stack, type) -> { return true; },
				(stack) -> { return true; },
				ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				// Reads tankCapacity live, so setCapacity can resize the tank by updating the
				// field instead of rebuilding it.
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

			this.gasTankInsertOnly = new WrapperGasHandler(this.gasTank, true, false);
			this.gasTankExtractOnly = new WrapperGasHandler(this.gasTank, false, true);
		}

		@Override
		public IGasHandler getTank(StorageAccessMode access)
		{
			switch(access)
			{
				case INSERT_ONLY: return this.gasTankInsertOnly;
				case EXTRACT_ONLY: return this.gasTankExtractOnly;
				default: return this.gasTank;
			}
		}

		@Override
		public void setCapacity(int capacity)
		{
			final int newCapacity = capacity * 1000;

			// A real capacity change is announced through the tank's onContentsChanged, which
			// reaches notifyContentsChange. An unchanged value does nothing.
			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				this.gasTank.onContentsChanged();
			}
		}

		@Override
		public void load(CompoundNBT nbt)
		{
			this.gasTank.deserializeNBT(nbt);
		}

		@Override
		public CompoundNBT save()
		{
			// An empty tank saves as null, and load hands the compound straight to the tank.
			return !this.gasTank.isEmpty() ? this.gasTank.serializeNBT() : null;
		}

		@Override
		public IFormattableTextComponent getContentsInfo()
		{
			GasStack stack = this.gasTank.getStack();

			if (!stack.isEmpty())
			{
				 // The format matches the fluid handler, so 1500 of 4000 reads " [1.5K/4K mB]".
				 return new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.type.mekanism.gas"))
						 .func_240702_b_(" ").func_230529_a_(new TranslationTextComponent(stack.getType().getTranslationKey()))
						 .func_240702_b_(" [" + stack.getAmount()/1000F + "K/" + (this.gasTank.getCapacity() / 1000L) + "K mB]");
			}

			return null;
		}

		@Override
		public void preformPumpAction(World world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// Pulling happens only while the tank is below capacity. used is the amount offered
			// minus the remainder that the simulated insert hands back. For example, 1000 offered
			// with 200 left over gives 800, and exactly that much is then extracted and inserted
			// for real.
			if (this.gasTank.getStored() < this.gasTank.getCapacity())
			{
				IGasHandler fromHandler = getHandler(world.func_175625_s(pullFromPos), facing);

				if (fromHandler != null)
				{
					GasStack gasStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = gasStack.getAmount() - this.gasTank.insertChemical(gasStack, Action.SIMULATE).getAmount();

					if (used > 0L) this.gasTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}

			if (!this.gasTank.isEmpty())
			{
				// Pushing counts used the same way toward the target, which is found on a side
				// derived from facing. Unlike fluids, gas has no cauldron fallback.
				IGasHandler toHandler = getHandler(world.func_175625_s(pushToPos), facing.func_176734_d());

				if (toHandler != null)
				{
					GasStack gasStack = this.gasTank.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = gasStack.getAmount() - toHandler.insertChemical(gasStack, Action.SIMULATE).getAmount();

					if (used > 0) toHandler.insertChemical(this.gasTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
		}

		@Override
		public int getComparatorOutput()
		{
			long amount = this.gasTank.getStack().getAmount();
			float fill = amount / (float) this.gasTank.getCapacity();
			// Uses the same comparator scale as fluids, so 2000 of 4000 gives 7 + 1 = 8.
			return MathHelper.func_76141_d(fill * 14F) + ((amount > 0L) ? 1 : 0);
		}

		@Override
		public ITextComponent getDisplayName()
		{
			return new TranslationTextComponent("info.endertanks.tank.type.mekanism.gas");
		}

		public IGasHandler getHandler(TileEntity tile, Direction facing)
		{
			// Both a missing block entity and an absent capability yield null, which the pump code
			// treats as having no neighbour to move gas with.
			return tile == null ? null : tile.getCapability(Capabilities.GAS_HANDLER_CAPABILITY, facing).orElse(null);
		}

		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IGasHandler>
		{
			/**
			 * One shared, stateless provider is registered, and it creates a fresh handler for
			 * each tank.
			 */
			public static Provider INSTANCE = new Provider();

			@Override
			public ITankHandler<IGasHandler> create(IEnderTankInfo tank)
			{
				return new GasTankHandler(tank);
			}
		}
	}
}
