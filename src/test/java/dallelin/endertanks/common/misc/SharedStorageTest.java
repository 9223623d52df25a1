package dallelin.endertanks.common.misc;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class SharedStorageTest extends ModTestBase
{
	@BeforeAll
	static void setUp() throws Exception
	{
		start(null);
	}

	@Test
	void tanksOfOneOwnerAndCodeShareOneStore()
	{
		TileEntityEnderTank first = place(new BlockPos(0, 64, 0), "123", player);
		TileEntityEnderTank second = place(new BlockPos(4, 64, 0), "123", player);
		TileEntityEnderTank other = place(new BlockPos(8, 64, 0), "124", player);

		assertEquals(3000, fluids(first, null).fill(water(3000), FluidAction.EXECUTE));
		assertEquals(3000, fluids(second, null).getFluidInTank(0).getAmount());
		assertTrue(fluids(other, null).getFluidInTank(0).isEmpty());
	}
}
