/*
 * Checks the tank's HUD lines for The One Probe and Jade against TankInfoHelper.getTankInfo. Its
 * first line is the basic line, the next is contents, and the third belongs with the Mode line as
 * status. setUp loads both integrations and places one tank holding 1000 mB of water, which every
 * test reads. The One Probe element is sent through a PacketBuffer and rebuilt before it is
 * checked. The Jade body goes through the server data step and the body callback, with each config
 * switch tried in turn.
 */
package dallelin.endertanks.modintegration;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mcjty.theoneprobe.TheOneProbe;
import mcjty.theoneprobe.api.IElement;
import mcjty.theoneprobe.api.ProbeMode;
import mcp.mobius.waila.Waila;
import mcp.mobius.waila.api.TooltipPosition;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class HudTest extends ModTestBase
{
	static final BlockPos POS = new BlockPos(0, 64, 0);
	static TileEntityEnderTank tile;

	@BeforeAll
	static void setUp() throws Exception
	{
		start(null, "mcjty.theoneprobe.TheOneProbe", "mcp.mobius.waila.Waila");
		tile = place(POS, "123", player);
		fluids(tile, null).fill(water(1000), FluidAction.EXECUTE);
	}

	static List<String> strings(List<ITextComponent> lines)
	{
		return lines.stream().map(ITextComponent::getString).collect(Collectors.toList());
	}

	@Test
	@SuppressWarnings("unchecked")
	void probeElementGoesThroughBuffer() throws Exception
	{
		// Only one element factory is registered, so the element ID sent by the provider has to
		// map to it.
		assertEquals(1, TheOneProbe.FACTORIES.size());
		List<String> info = strings(Arrays.asList(TankInfoHelper.getTankInfo(tile)));
		for (ProbeMode mode : new ProbeMode[] {ProbeMode.NORMAL, ProbeMode.EXTENDED})
		{
			List<IElement> sent = new ArrayList<>();
			// The probe-info lambda only collects the elements the provider adds; only the first
			// one is checked.
			TheOneProbe.PROVIDERS.get(0).addProbeInfo(mode, e -> { sent.add(e); return null; }, player, world, world.func_180495_p(POS), () -> POS);
			PacketBuffer buffer = new PacketBuffer();
			sent.get(0).toBytes(buffer);
			IElement back = TheOneProbe.FACTORIES.get(sent.get(0).getID()).createElement(buffer);
			// lines is private in the element, so it is read by reflection after decoding from the
			// buffer.
			java.lang.reflect.Field lines = back.getClass().getDeclaredField("lines");
			lines.setAccessible(true);
			// NORMAL keeps only the first info line. EXTENDED keeps the first three plus a "Fluid"
			// line. Each line is 10 high, so 4 lines give a height of 40.
			List<String> expected = new ArrayList<>(info.subList(0, mode == ProbeMode.NORMAL ? 1 : 3));
			if (mode == ProbeMode.EXTENDED) expected.add("Fluid");
			assertEquals(expected, strings((List<ITextComponent>)lines.get(back)));
			assertEquals(expected.size() * 10, back.getHeight());
		}
	}

	static List<String> body(boolean sneaking)
	{
		CompoundNBT data = new CompoundNBT();
		// The sneak flag must be set before the server step because it decides how much data is
		// sent; without sneaking only the basic line comes back.
		player.func_226284_e_(sneaking);
		Waila.INSTANCE.serverData.get(TileEntityEnderTank.class).get(0).appendServerData(data, player, world, tile);
		return body(data);
	}

	static List<String> body(CompoundNBT data)
	{
		List<ITextComponent> lines = new ArrayList<>();
		Waila.INSTANCE.components.get(TooltipPosition.BODY).get(BlockEnderTank.class).get(0).appendBody(lines, () -> data, Waila.INSTANCE);
		return strings(lines);
	}

	@Test
	void jadeGivesSameLinesAndHonoursSwitches()
	{
		List<String> all = new ArrayList<>(strings(Arrays.asList(TankInfoHelper.getTankInfo(tile))).subList(0, 3));
		all.add("Mode: Comparator>Fluid");
		assertEquals(all.subList(0, 1), body(false));
		assertEquals(all, body(true));
		// An empty tag, as when the server sent nothing, gives a single fallback line.
		assertEquals(Arrays.asList("No tank data from the server"), body(new CompoundNBT()));

		// Each switch is turned off in turn and its lines must disappear: hud hides everything,
		// hud.basic the first line, hud.contents the second, and hud.status the third plus the
		// Mode line. The key is turned back on before the next round, so only one is ever off at a
		// time.
		String[] keys = {"hud", "hud.basic", "hud.contents", "hud.status"};
		List<?>[] hidden = {all, all.subList(0, 1), all.subList(1, 2), all.subList(2, 4)};
		for (int i = 0; i < 4; i++)
		{
			ResourceLocation key = new ResourceLocation("endertanks", keys[i]);
			Waila.INSTANCE.config.put(key, false);
			List<String> expected = new ArrayList<>(all);
			expected.removeAll(hidden[i]);
			assertEquals(expected, body(true), keys[i]);
			Waila.INSTANCE.config.put(key, true);
		}
	}
}
