/*
 * Keeps Mekanism slurry in an ender tank. init registers a shared provider under the slurry
 * capability when the config flag is set, and the provider builds one handler per tank. Each
 * handler owns one slurry tank. The tank reads its capacity from a mutable field, so setCapacity
 * resizes it in place. The handler hands out that tank, or insert-only and extract-only wrappers
 * around it, by access mode. preformPumpAction pulls from one neighbour and then pushes to
 * another.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import java.util.Random;

import mekanism.api.Action;
import mekanism.api.chemical.ChemicalTankBuilder;
import mekanism.api.chemical.attribute.ChemicalAttributeValidator;
import mekanism.api.chemical.slurry.ISlurryHandler;
import mekanism.api.chemical.slurry.SlurryStack;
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

public class TypeSlurry
{
	public static void init()
	{
		if (Configuration.INTEGRATION.storeMekanismSlurry.get() && ISlurryHandler.class != null)
			HandlerRegistry.register(Capabilities.SLURRY_HANDLER_CAPABILITY, SlurryTankHandler.Provider.INSTANCE);
	}
	
	public static class SlurryTankHandler implements ITankHandler<ISlurryHandler>
	{
		private final ChemicalTankBuilder.BasicSlurryTank slurryTank;
		private final ISlurryHandler slurryTankInsertOnly;
		private final ISlurryHandler slurryTankExtractOnly;
		/**
		 * Capacity times 1000, read by the tank's overridden getCapacity, so a later setCapacity
		 * applies without a new tank.
		 */
		private long tankCapacity;
		
		public SlurryTankHandler(IEnderTankInfo tank)
		{
			this.tankCapacity = tank.getCapacity() * 1000;
			// Every check accepts everything, and the builder's capacity is only the starting
			// value. Any content change is forwarded to the ender tank.
			this.slurryTank = new ChemicalTankBuilder.BasicSlurryTank(this.tankCapacity, (stack,type) -> true, (stack,type) -> true, stack -> true, ChemicalAttributeValidator.ALWAYS_ALLOW, null)
			{
				@Override
				public long getCapacity() { return tankCapacity; }
				
				@Override
				public void onContentsChanged() { tank.notifyContentsChange(); }
			};
			
			// Both wrappers wrap slurryTank, so either view moves the same contents.
			this.slurryTankInsertOnly = new WrapperSlurryHandler(this.slurryTank, true, false);
			this.slurryTankExtractOnly = new WrapperSlurryHandler(this.slurryTank, false, true);
		}
		
		@Override
		public ISlurryHandler getTank(StorageAccessMode access)
		{
			switch (access)
			{
				case INSERT_ONLY:
					return this.slurryTankInsertOnly;
				case EXTRACT_ONLY:
					return this.slurryTankExtractOnly;
				default:
					return this.slurryTank;
			}
		}
		
		@Override
		public void setCapacity(int capacity)
		{
			int newCapacity = capacity * 1000;
			
			// Only a real change notifies: capacity 4 gives 4000, and calling again with 4 does
			// nothing. The stored stack is not touched here.
			if (this.tankCapacity != newCapacity)
			{
				this.tankCapacity = newCapacity;
				this.slurryTank.onContentsChanged();
			}
		}
		
		@Override public void load(CompoundNBT nbt) { this.slurryTank.deserializeNBT(nbt); }
		
		/**
		 * An empty tank saves as null.
		 */
		@Override public CompoundNBT save() { return !this.slurryTank.isEmpty() ? this.slurryTank.serializeNBT() : null; }
		
		@Override
		public IFormattableTextComponent getContentsInfo()
		{
			SlurryStack stack = this.slurryTank.getStack();
			
			// Example: 1500 in a 4000 tank shows " [1.5K/4K mB]". Capacity uses long division, so
			// 4700 also shows 4K.
			if (!stack.isEmpty())
				return new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.type.mekanism.slurry")).func_240702_b_(" ").
						func_230529_a_(new TranslationTextComponent(stack.getType().getTranslationKey())).func_240702_b_(" [" + stack.getAmount()/1000F + "K/" + this.slurryTank.getCapacity()/1000 + "K mB]");
			
			return null;
		}
		
		@Override
		public void preformPumpAction(World world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random)
		{
			// Simulate first so only what fits moves: 500 offered with 200 of room leaves 300
			// over, so used = 200, and only 200 is then really extracted and inserted.
			if (this.slurryTank.getStored() < this.slurryTank.getCapacity())
			{
				ISlurryHandler fromHandler = getHandler(world.func_175625_s(pullFromPos), facing);
				if (fromHandler != null)
				{
					SlurryStack slurryStack = fromHandler.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = slurryStack.getAmount() - this.slurryTank.insertChemical(slurryStack, Action.SIMULATE).getAmount();
					if (used > 0)
						this.slurryTank.insertChemical(fromHandler.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
			
			// Push runs after pull, so slurry just pulled can leave in the same call. The same
			// simulation limits it to what the target accepts.
			if (!this.slurryTank.isEmpty())
			{
				ISlurryHandler toHandler = getHandler(world.func_175625_s(pushToPos), facing.func_176734_d());
				if (toHandler != null)
				{
					SlurryStack slurryStack = this.slurryTank.extractChemical(pumpCapacity, Action.SIMULATE);
					long used = slurryStack.getAmount() - toHandler.insertChemical(slurryStack, Action.SIMULATE).getAmount();
					
					if (used > 0)
						toHandler.insertChemical(this.slurryTank.extractChemical(used, Action.EXECUTE), Action.EXECUTE);
				}
			}
		}
		
		@Override
		public int getComparatorOutput()
		{
			long amount = this.slurryTank.getStack().getAmount();
			float fill = amount / (float)this.slurryTank.getCapacity();
			// Adds 1 whenever anything is stored, on top of the fill ratio scaled by 14.
			return MathHelper.func_76141_d(fill * 14F) + (amount > 0 ? 1:0);
		}
		
		@Override public ITextComponent getDisplayName() { return new TranslationTextComponent("info.endertanks.tank.type.mekanism.slurry"); }
		
		/**
		 * Null without a tile entity or without the capability on that side, which makes the pump
		 * skip that direction.
		 */
		public ISlurryHandler getHandler(TileEntity tile, Direction facing)
		{
			return (tile != null ?
					tile.getCapability(Capabilities.SLURRY_HANDLER_CAPABILITY, facing).orElse(null)
				:
					null);
		}
		
		public static class Provider implements HandlerRegistry.ITankHandlerProvider<ISlurryHandler>
		{
			/**
			 * One shared provider is registered, and create builds a fresh handler per tank.
			 */
			public static Provider INSTANCE = new Provider();
			
			@Override
			public ITankHandler<ISlurryHandler> create(IEnderTankInfo tank) { return new SlurryTankHandler(tank); }
		}
	}
}
