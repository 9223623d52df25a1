// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical;

import java.util.function.*;

import net.minecraft.nbt.CompoundNBT;

import mekanism.api.*;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.gas.*;
import mekanism.api.chemical.infuse.*;
import mekanism.api.chemical.pigment.*;
import mekanism.api.chemical.slurry.*;

public class ChemicalTankBuilder
{
	public static class BasicTank<C extends Chemical<C>, S extends ChemicalStack<C, S>> implements IChemicalHandler<C, S>
	{
		private final S empty;
		private final long capacity;
		private final BiPredicate<C, AutomationType> canExtract, canInsert;
		private final Predicate<C> validator;
		private final ChemicalAttributeValidator attributes;
		private final IContentsListener listener;
		private S stored;

		BasicTank(S empty, long capacity, BiPredicate<C, AutomationType> canExtract, BiPredicate<C, AutomationType> canInsert, Predicate<C> validator, ChemicalAttributeValidator attributes, IContentsListener listener)
		{
			this.empty = stored = empty;
			this.capacity = capacity;
			this.canExtract = canExtract;
			this.canInsert = canInsert;
			this.validator = validator;
			this.attributes = attributes;
			this.listener = listener;
		}

		public long getCapacity() { return capacity; }
		public S getStack() { return stored; }
		public long getStored() { return stored.getAmount(); }
		public boolean isEmpty() { return stored.isEmpty(); }

		public void onContentsChanged()
		{
			if (listener != null) listener.onContentsChanged();
		}

		public CompoundNBT serializeNBT()
		{
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_218657_a("stored", stored.write(new CompoundNBT()));
			return nbt;
		}

		public void deserializeNBT(CompoundNBT nbt) { stored = empty.read(nbt.func_74775_l("stored")); }
		@Override public int getTanks() { return 1; }
		@Override public S getChemicalInTank(int tank) { return tank == 0 ? stored : empty; }
		@Override public long getTankCapacity(int tank) { return tank == 0 ? getCapacity() : 0; }

		/**
		 * Stores a copy of any stack without checking it. Mekanism's tank throws when given a
		 * non-empty stack that fails its validity test.
		 */
		@Override
		public void setChemicalInTank(int tank, S stack)
		{
			if (tank != 0) return;
			stored = stack.copy();
			onContentsChanged();
		}

		@Override
		public boolean isValid(int tank, S stack)
		{
			return tank == 0 && !stack.isEmpty() && validator.test(stack.getType()) && attributes.process(stack.getType());
		}

		@Override
		public S insertChemical(int tank, S stack, Action action)
		{
			if (!isValid(tank, stack) || !canInsert.test(stack.getType(), AutomationType.EXTERNAL) || (!isEmpty() && !stored.isTypeEqual(stack))) return stack;
			long moved = Math.min(stack.getAmount(), getCapacity() - getStored());
			if (moved <= 0) return stack;
			if (action.execute()) set(stack.getType(), getStored() + moved);
			return stack.make(stack.getType(), stack.getAmount() - moved);
		}

		@Override
		public S extractChemical(int tank, long amount, Action action)
		{
			if (tank != 0 || isEmpty() || amount <= 0 || !canExtract.test(stored.getType(), AutomationType.EXTERNAL)) return empty;
			C type = stored.getType();
			long moved = Math.min(amount, getStored());
			if (action.execute()) set(type, getStored() - moved);
			return empty.make(type, moved);
		}

		private void set(C type, long amount)
		{
			stored = empty.make(type, amount);
			onContentsChanged();
		}
	}

	public static class BasicGasTank extends BasicTank<Gas, GasStack> implements IGasHandler
	{
		public BasicGasTank(long capacity, BiPredicate<Gas, AutomationType> canExtract, BiPredicate<Gas, AutomationType> canInsert, Predicate<Gas> validator, ChemicalAttributeValidator attributes, IContentsListener listener)
		{
			super(GasStack.EMPTY, capacity, canExtract, canInsert, validator, attributes, listener);
		}
	}

	public static class BasicInfusionTank extends BasicTank<InfuseType, InfusionStack> implements IInfusionHandler
	{
		public BasicInfusionTank(long capacity, BiPredicate<InfuseType, AutomationType> canExtract, BiPredicate<InfuseType, AutomationType> canInsert, Predicate<InfuseType> validator, ChemicalAttributeValidator attributes, IContentsListener listener)
		{
			super(InfusionStack.EMPTY, capacity, canExtract, canInsert, validator, attributes, listener);
		}
	}

	public static class BasicPigmentTank extends BasicTank<Pigment, PigmentStack> implements IPigmentHandler
	{
		public BasicPigmentTank(long capacity, BiPredicate<Pigment, AutomationType> canExtract, BiPredicate<Pigment, AutomationType> canInsert, Predicate<Pigment> validator, ChemicalAttributeValidator attributes, IContentsListener listener)
		{
			super(PigmentStack.EMPTY, capacity, canExtract, canInsert, validator, attributes, listener);
		}
	}

	public static class BasicSlurryTank extends BasicTank<Slurry, SlurryStack> implements ISlurryHandler
	{
		public BasicSlurryTank(long capacity, BiPredicate<Slurry, AutomationType> canExtract, BiPredicate<Slurry, AutomationType> canInsert, Predicate<Slurry> validator, ChemicalAttributeValidator attributes, IContentsListener listener)
		{
			super(SlurryStack.EMPTY, capacity, canExtract, canInsert, validator, attributes, listener);
		}
	}
}
