package dallelin.endertanks.api;

import java.util.Random;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

/**
 * One kind of storage (fluid, gas ...) inside a shared tank. T is the handler type handed out
 * through the capability it is registered under.
 */
public interface ITankHandler<T>
{
	/** The handler exposed for the given access, e.g. an insert-only view of the same storage */
	T getTank(StorageAccessMode access);

	/** Capacity in thousands of units, as IEnderTankInfo.getCapacity */
	void setCapacity(int capacity);

	/**
	 * Restores what save returned. The pump in BlockEnderTank calls each handler every 10 ticks
	 * while powered, pulling from behind and pushing to the front.
	 */
	void load(CompoundNBT nbt);

	/** Null or an empty tag when there is nothing to keep */
	CompoundNBT save();

	/** A contents line, or null when empty */
	IFormattableTextComponent getContentsInfo();

	/** Pulls from pullFromPos and pushes to pushToPos, moving at most pumpCapacity each way */
	void preformPumpAction(World world, BlockPos pos, Direction facing, BlockPos pullFromPos, BlockPos pushToPos, int pumpCapacity, Random random);

	/** 0 when empty, 1 to 15 otherwise */
	int getComparatorOutput();

	/** The name of the kind of storage, shown when the comparator handler is picked */
	ITextComponent getDisplayName();
}
