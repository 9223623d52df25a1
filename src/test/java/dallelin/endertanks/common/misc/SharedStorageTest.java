/*
 * Checks the fluid store that ender tanks share, selected by code. Tanks with the same code see
 * one store. Automation access depends on the facing axis, redstone power and a config switch. The
 * store and its capacity are saved to EnderTanks.dat and read back on restart. restart stops the
 * server, can write a prepared file in place of the saved one, and starts again, refreshing the
 * static world and player used by the other helpers. A Forge listener records each key reported by
 * MissingHandlerEvent and decides from the key's suffix whether it is kept, dropped or loaded.
 */
package dallelin.endertanks.common.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event.Result;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

import dallelin.endertanks.Configuration;
import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.MissingHandlerEvent;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class SharedStorageTest extends ModTestBase
{
	/**
	 * Static and never cleared, so it collects across the whole class. The size check in the
	 * old-layout test relies on no other test here reporting a missing key.
	 */
	static final List<String> MISSING = new ArrayList<>();

	@BeforeAll
	static void setUp() throws Exception
	{
		start(null);
		MinecraftForge.EVENT_BUS.addListener((MissingHandlerEvent e) ->
		{
			MISSING.add(e.getKey());
			// Keys ending in Drop are denied, and their data is gone after the next save. Keys
			// ending in Load are allowed and given the default provider key, so a handler is built
			// for them. Any other key, such as x.Keep, gets no result, and its data is still saved
			// afterwards.
			if (e.getKey().endsWith("Drop")) e.setResult(Result.DENY);
			if (e.getKey().endsWith("Load"))
			{
				e.setResult(Result.ALLOW);
				e.setProviderKey(HandlerRegistry.getDefaultKey());
			}
		});
	}

	static void restart(CompoundNBT data) throws Exception
	{
		host.stopServer();
		// The file is written after the server has stopped, so it replaces what the stopping
		// server saved and the next start reads the prepared layout. With null, the server reloads
		// its own save.
		if (data != null) CompressedStreamTools.func_244264_a(data, saveFile());
		host.startServer();
		world = host.world;
		player = host.player;
	}

	static File saveFile()
	{
		return host.gameDir.resolve("saves/world/EnderTanks.dat").toFile();
	}

	static IFluidHandler stored(String code)
	{
		// Fetches the store directly by scope "all" and code, without a tile entity, so it can
		// still be read after a restart.
		return TankHelper.getTank(null, "all", code).getTankFor(IFluidHandler.class);
	}

	@Test
	void tanksOfOneOwnerAndCodeShareOneStore()
	{
		TileEntityEnderTank first = place(new BlockPos(0, 64, 0), "123", player);
		TileEntityEnderTank second = place(new BlockPos(4, 64, 0), "123", player);
		TileEntityEnderTank other = place(new BlockPos(8, 64, 0), "124", player);

		// 3000 mB filled through the first tank shows up in full in the second tank with code 123,
		// while the tank with code 124 stays empty. The code, not the block, picks the store.
		assertEquals(3000, fluids(first, null).fill(water(3000), FluidAction.EXECUTE));
		assertEquals(3000, fluids(second, null).getFluidInTank(0).getAmount());
		assertTrue(fluids(other, null).getFluidInTank(0).isEmpty());
	}

	@Test
	void automationOnFacingAxisOneWayWhenPoweredAndSwitchable()
	{
		BlockPos pos = new BlockPos(0, 64, 8);
		TileEntityEnderTank tank = place(pos, "A1", player);
		fluids(tank, null).fill(water(2000), FluidAction.EXECUTE);
		// Without power, handlers exist only on the facing axis, north and south here; east and up
		// give null.
		assertNotNull(fluids(tank, Direction.NORTH));
		assertNotNull(fluids(tank, Direction.SOUTH));
		assertNull(fluids(tank, Direction.EAST));
		assertNull(fluids(tank, Direction.UP));

		// Powering the block to the east sets POWERED. From then on the south side only drains and
		// the north side only fills, so fluid moves one way along the axis.
		world.setPower(pos.func_177972_a(Direction.EAST), true);
		assertTrue(world.func_180495_p(pos).func_177229_b(BlockEnderTank.POWERED));
		assertEquals(0, fluids(tank, Direction.SOUTH).fill(water(500), FluidAction.EXECUTE));
		assertEquals(500, fluids(tank, Direction.SOUTH).drain(500, FluidAction.EXECUTE).getAmount());
		assertTrue(fluids(tank, Direction.NORTH).drain(500, FluidAction.EXECUTE).isEmpty());
		assertEquals(500, fluids(tank, Direction.NORTH).fill(water(500), FluidAction.EXECUTE));

		// With enableAutomationPublic false, this tank gives no handler even to the unsided query.
		Configuration.ACCESS_SETTINGS.enableAutomationPublic.set(false);
		assertNull(fluids(tank, Direction.NORTH));
		assertNull(fluids(tank, null));
		Configuration.ACCESS_SETTINGS.enableAutomationPublic.set(true);
	}

	@Test
	void contentsAndCapacitySurviveRestart() throws Exception
	{
		BlockPos pos = new BlockPos(0, 64, 16);
		TileEntityEnderTank tank = place(pos, "5AB", player);
		fluids(tank, null).fill(water(1500), FluidAction.EXECUTE);
		// The ender pearl click raises the tank's capacity to 40. Both that value and the 1500 mB
		// of water must still be there after the restart.
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("minecraft:ender_pearl")));
		player.rightClickBlock(pos, Direction.SOUTH, Hand.MAIN_HAND);
		assertEquals(40, tank.getEnderContainer().getCapacity());

		restart(null);
		assertEquals(40, TankHelper.getTank(null, "all", "5AB").getCapacity());
		assertEquals(1500, stored("5AB").getFluidInTank(0).getAmount());
	}

	@Test
	void oldLayoutLoadsAndMissingKeysAreKeptDroppedOrLoaded() throws Exception
	{
		// Builds a save file by hand. Store OLD holds FluidName and Amount directly, the old
		// layout. Stores B00 to B02 each hold one entry under x.Keep, x.Drop or x.Load, keys that
		// have no registered handler.
		CompoundNBT water = new CompoundNBT(), old = new CompoundNBT(), tanks = new CompoundNBT(), file = new CompoundNBT();
		water.func_74778_a("FluidName", "minecraft:water");
		water.func_74768_a("Amount", 700);
		old.func_74778_a("FluidName", "minecraft:water");
		old.func_74768_a("Amount", 900);
		tanks.func_218657_a("OLD", old);
		String[] keys = {"x.Keep", "x.Drop", "x.Load"};
		for (int i = 0; i < 3; i++)
		{
			CompoundNBT tank = new CompoundNBT();
			tank.func_218657_a(keys[i], water.func_74737_b());
			tanks.func_218657_a("B0" + i, tank);
		}
		file.func_218657_a("all", tanks);

		restart(file);
		assertEquals(900, stored("OLD").getFluidInTank(0).getAmount());
		// All three unknown keys reach the listener, while OLD's 900 mB is read into the normal
		// fluid store.
		assertEquals(3, MISSING.size());
		// For B02, the default provider has built a handler for x.Load, holding the 700 mB from
		// the file.
		IFluidHandler loaded = (IFluidHandler)TankHelper.getTank(null, "all", "B02").getOrCreateHandler("x.Load").getTank(StorageAccessMode.FULL);
		assertEquals(700, loaded.getFluidInTank(0).getAmount());

		// The second restart saves and reloads the world. B00 still has its raw x.Keep entry, B01
		// is gone because its only entry was dropped, and B02 saves x.Load.
		restart(null);
		CompoundNBT saved = CompressedStreamTools.func_244263_a(saveFile()).func_74775_l("all");
		assertTrue(saved.func_74775_l("B00").func_74764_b("x.Keep"));
		assertFalse(saved.func_74764_b("B01"));
		assertTrue(saved.func_74775_l("B02").func_74764_b("x.Load"));
	}
}
