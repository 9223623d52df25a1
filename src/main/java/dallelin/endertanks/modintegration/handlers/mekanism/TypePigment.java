/*
 * Keeps Mekanism pigment in an ender tank. init registers a shared provider under the pigment
 * capability when the config flag is set, and the provider builds one handler per tank. Each
 * handler owns one pigment tank. The tank reads its capacity from a mutable field, so setCapacity
 * resizes it in place. The handler hands out that tank, or insert-only and extract-only wrappers
 * around it, by access mode. preformPumpAction pulls from one neighbour and then pushes to
 * another.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.pigment.PigmentStack;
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

public class TypePigment
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismPigment.get() && IPigmentHandler.class != null)
			HandlerRegistry.register(Capabilities.PIGMENT_HANDLER_CAPABILITY, PigmentTankHandler.Provider.INSTANCE);
	}
	
	public static class PigmentTankHandler implements ITankHandler<IPigmentHandler>
	{
		private final ChemicalTankBuilder.BasicPigmentTank pigmentTank;
		private final IPigmentHandler pigmentTankInsertOnly;
		private final IPigmentHandler pigmentTankExtractOnly;
		/**
		 * Capacity times 1000, read by the tank's overridden getCapacity, so setCapacity takes
		 * effect without rebuilding the tank.
		 */
		private long tankCapacity;
		
		public PigmentTankHandler(IEnderTankInfo tank)
		{
			this.tankCapacity = tank.getCapacity() * 1000;
			// All checks accept everything, and the builder's capacity is only a starting value.
			// Content changes are forwarded to the ender tank.
			this.pigmentTank = new ChemicalTankBuilder.BasicPigmentTank(this.tankCapacity, (stack,type) -> true, (stack,type) -> true, stack -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				@Override
				public long getCapacity() { return tankCapacity; }
				
				@Override
				public void onContentsChanged() { tank.notifyContentsChange(); }
			};
			
			// Both wrappers share pigmentTank, so either view moves the same contents.
			this.pigmentTankInsertOnly = new WrapperPigmentHandler(this.pigmentTank, true, false);
			this.pigmentTankExtractOnly = new WrapperPigmentHandler(this.pigmentTank, false, true);
		}
		
		@Override
		public IPigmentHandler getTank(StorageAccessMode access)
		{
			switch (access)
			{
				case INSERT_ONLY:
					return this.pigmentTankInsertOnly;
				case EXTRACT_ONLY:
					return this.pigmentTankExtractOnly;
				default:
					return this.pigmentTank;
			}
		}
		
		@Override
		public void setCapacity(int capacity)
		{
			int newCapacity = capacity * 1000;
			
			// Only a real change notifies: capacity 8 gives 8000, and a repeat call with 8 does
			// nothing. The stored stack is not touched here.
			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				this.pigmentTank.onContentsChanged();
			}
		}
		
		@Override public void load(CompoundNBT nbt) { this.pigmentTank.deserializeNBT(nbt); }
		
		/**
		 * An empty tank saves as null.
		 */
		@Override public CompoundNBT save() { return !this.pigmentTank.isEmpty() ? this.pigmentTank.serializeNBT() : null; }
		
		@Override
		public IFormattableTextComponent getContentsInfo()
		{
			PigmentStack stack = this.pigmentTank.getStack();
			
			// Example: 2500 in an 8000 tank shows " [2.5K/8K mB]". Capacity uses long division, so
			// 8500 also shows 8K.
			if (!stack.isEmpty())
				return new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.type.mekanism.pigment")).func_240702_b_(" ").
						func_230529_a_(new TranslationTextComponent(stack.getType().getTranslationKey())).func_240702_b_(" [" + stack.getAmount()/1000F + "K/" + this.pigmentTank.getCapacity()/1000 + "K mB]");
			
			return null;
		}
		
		@Override
		public void preformPumpAction(World world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// Simulate first so only what fits moves: 1000 offered with 300 of room leaves 700
			// over, so used = 300, and only 300 is then really extracted and inserted.
			if (this.pigmentTank.getStored() < this.pigmentTank.getCapacity())
			{
				IPigmentHandler fromHandler = getHandler(world.func_175625_s(pullFromPos), facing);
				if (fromHandler != null)
				{
					PigmentStack pigmentStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = pigmentStack.getAmount() - this.pigmentTank.insertChemical(pigmentStack, Action.SIMULATE).getAmount();
					if (used > 0)
						this.pigmentTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
			
			// Push runs after pull, so pigment just pulled can leave in the same call. The same
			// simulation limits it to what the target accepts.
			if (!this.pigmentTank.isEmpty())
			{
				IPigmentHandler toHandler = getHandler(world.func_175625_s(pushToPos), facing.func_176734_d());
				if (toHandler != null)
				{
					PigmentStack pigmentStack = this.pigmentTank.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = pigmentStack.getAmount() - toHandler.insertChemical(pigmentStack, Action.SIMULATE).getAmount();
					
					if (used > 0)
						toHandler.insertChemical(this.pigmentTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
		}
		
		@Override
		public int getComparatorOutput()
		{
			long amount = this.pigmentTank.getStack().getAmount();
			float fill = amount / (float)this.pigmentTank.getCapacity();
			// Adds 1 whenever anything is stored, on top of the fill ratio scaled by 14.
			return MathHelper.func_76141_d(fill * 14F) + (amount > 0 ? 1:0);
		}
		
		@Override public ITextComponent getDisplayName() { return new TranslationTextComponent("info.endertanks.tank.type.mekanism.pigment"); }
		
		/**
		 * Null without a tile entity or without the capability on that side, which makes the pump
		 * skip that direction.
		 */
		public IPigmentHandler getHandler(TileEntity tile, Direction facing)
		{
			return (tile != null ?
					tile.getCapability(Capabilities.PIGMENT_HANDLER_CAPABILITY, facing).orElse(null)
				:
					null);
		}
		
		public static class Provider implements HandlerRegistry.ITankHandlerProvider<IPigmentHandler>
		{
			/**
			 * One shared provider is registered, and create builds a fresh handler per tank.
			 */
			public static Provider INSTANCE = new Provider();
			
			@Override
			public ITankHandler<IPigmentHandler> create(IEnderTankInfo tank) { return new PigmentTankHandler(tank); }
		}
	}
}
