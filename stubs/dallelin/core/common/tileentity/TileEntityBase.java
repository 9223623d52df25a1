// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.*;

public abstract class TileEntityBase extends TileEntity
{
	public TileEntityBase(TileEntityType<?> type) { super(type); }
	public abstract void buildNBT(CompoundNBT nbt);
	public abstract void processNBT(CompoundNBT nbt);
	public void processNBT_SaveOnly(CompoundNBT nbt) {}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt)
	{
		super.func_189515_b(nbt);
		buildNBT(nbt);
		return nbt;
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt)
	{
		super.func_230337_a_(state, nbt);
		processNBT(nbt);
		processNBT_SaveOnly(nbt);
	}
}
