/*
 * Runs Mekanism's four chemical kinds through the same checks on ender tanks. A stack inserted
 * into one tank must show in a second tank with the same code. While powered, the sided handlers
 * on the facing axis must work one way only, and other sides must give none. The comparator and
 * the contents text must follow the chemical kind. Server ticks must push part of the store into
 * the tank in front. State carries over from one kind to the next within the loop, so the order of
 * the arrays matters.
 */
package dallelin.endertanks.modintegration.handlers.mekanism;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mekanism.api.Action;
import mekanism.api.chemical.*;
import mekanism.api.chemical.gas.*;
import mekanism.api.chemical.infuse.*;
import mekanism.api.chemical.pigment.*;
import mekanism.api.chemical.slurry.*;
import mekanism.common.capabilities.Capabilities;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;

import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ChemicalTest extends ModTestBase
{
	@BeforeAll
	static void setUp() throws Exception
	{
		start(null);
	}

	// Unwraps the capability's optional to null when that side offers no handler, which the side
	// checks rely on.
	static IChemicalHandler handler(TileEntityEnderTank tile, Capability<?> cap, Direction side)
	{
		return (IChemicalHandler)tile.getCapability(cap, side).orElse(null);
	}

	@Test
	void chemicalsStoreShareFacePumpCountAndShow()
	{
		Capability<?>[] caps = {Capabilities.GAS_HANDLER_CAPABILITY, Capabilities.INFUSION_HANDLER_CAPABILITY, Capabilities.PIGMENT_HANDLER_CAPABILITY, Capabilities.SLURRY_HANDLER_CAPABILITY};
		ChemicalStack[] stacks = {new GasStack(new Gas("gas.test"), 16000), new InfusionStack(new InfuseType("infuse.test"), 16000),
			new PigmentStack(new Pigment("pigment.test"), 16000), new SlurryStack(new Slurry("slurry.test"), 16000)};
		String[] names = {"Gas", "Infusion", "Pigment", "Slurry"};
		BlockPos pos = new BlockPos(0, 64, 0);
		// front sits south of tank and has another code, so only what tank pushes out of its south
		// face reaches it.
		TileEntityEnderTank tank = place(pos, "123", player), twin = place(new BlockPos(8, 64, 0), "123", player), front = place(pos.func_177972_a(Direction.SOUTH), "456", player);
		// Power comes from the block above, so the south face only extracts and the north face
		// only inserts.
		world.setPower(pos.func_177984_a(), true);
		// a first read settles the comparator on fluids, so each compareNextHandler moves to the next type
		world.func_180495_p(pos).func_185888_a(world, pos);
		for (int i = 0; i < 4; i++)
		{
			ChemicalStack stack = stacks[i];
			String name = names[i];
			assertTrue(handler(tank, caps[i], null).insertChemical(stack, Action.EXECUTE).isEmpty(), name);
			assertEquals(16000, handler(twin, caps[i], null).getChemicalInTank(0).getAmount());

			IChemicalHandler out = handler(tank, caps[i], Direction.SOUTH), in = handler(tank, caps[i], Direction.NORTH);
			// SIMULATE leaves the store untouched, so the 16000 stays for the later checks. The
			// south side hands the whole stack back as not inserted.
			assertEquals(16000, out.insertChemical(stack, Action.SIMULATE).getAmount(), name);
			assertEquals(1000, out.extractChemical(1000, Action.SIMULATE).getAmount());
			assertTrue(in.insertChemical(stack, Action.SIMULATE).isEmpty(), name);
			assertTrue(in.extractChemical(1000, Action.SIMULATE).isEmpty(), name);
			for (Direction side : new Direction[] {Direction.EAST, Direction.UP})
				assertNull(handler(tank, caps[i], side));

			tank.compareNextHandler(player);
			// Half full, 16000 of the 32K shown in the contents line, reads as comparator signal
			// 8.
			assertEquals(8, world.func_180495_p(pos).func_185888_a(world, pos), name);
			assertTrue(tank.getEnderContainer().getContentsInfo(false).stream().map(ITextComponent::getString)
				.anyMatch(s -> s.equals(" " + name + " " + stack.getType().getTranslationKey() + " [16.0K/32K mB]")), name);

			// Ten server ticks push 250 into front, so any change in the push amount or timing
			// shows here.
			for (int t = 0; t < 10; t++) host.server.tick();
			assertEquals(250, handler(front, caps[i], null).getChemicalInTank(0).getAmount(), name);
		}
	}
}
