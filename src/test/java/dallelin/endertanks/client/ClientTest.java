/*
 * Client-side tests, run against a client config that shortens the delay between info lines and
 * overrides two band colours. They cover the staggered display of tank info in the player's status
 * messages, tint colours for items and placed blocks, the model property that tells public,
 * personal and team items apart, and that every shown line is translated.
 */
package dallelin.endertanks.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ClientTest extends ModTestBase
{
	static final Minecraft MC = Minecraft.func_71410_x();

	@BeforeAll
	static void setUp() throws Exception
	{
		// Must be set before start, which writes clientToml only when it is non-null. 1193046 is
		// 0x123456 and 6636321 is 0x654321, the colours that bandColoursFromClientConfig expects.
		clientToml = "info_line_change_delay = 250\n[color_values]\norange = 1193046\nred = 6636321\n";
		start(null);
	}

	static void click(BlockPos pos, ItemStack held)
	{
		player.func_184611_a(Hand.MAIN_HAND, held);
		lookAt(player, pos, 0.5);
		player.rightClickBlock(pos, Direction.SOUTH, Hand.MAIN_HAND);
	}

	/**
	 * Places tank 123, fills it with 1000 mB of water and clicks it with the given stack, then
	 * returns the lines that TankInfoHelper builds, for comparison with what the client shows.
	 */
	static ITextComponent[] info(BlockPos pos, ItemStack upgrade)
	{
		TileEntityEnderTank tile = place(pos, "123", player);
		fluids(tile, null).fill(water(1000), FluidAction.EXECUTE);
		click(pos, upgrade);
		return TankInfoHelper.getTankInfo(tile);
	}

	/** Public, personal and team tank items */
	static ItemStack[] stacks()
	{
		Item tank = Values.itemEnderTank;
		return new ItemStack[] {StackHelper.create(tank, "1E0", null), StackHelper.create(tank, "1E0", player.func_110124_au().toString(), new ItemStack(item("minecraft:diamond"))),
			StackHelper.create(tank, "1E0", "#red", new ItemStack(item("minecraft:emerald")))};
	}

	@Test
	void clickShowsInfoLinesOneAfterAnother() throws Exception
	{
		BlockPos pos = new BlockPos(0, 64, 0);
		ITextComponent[] info = info(pos, ItemStack.field_190927_a);
		List<ITextComponent> shown = MC.field_71439_g.statusMessages;
		// Each round runs two client ticks, then sleeps past the 250 ms delay, so one more line
		// appears per round until all four are shown. For example, round i = 4 still expects four
		// lines, the last being info[3].
		for (int i = 0; i < 5; i++)
		{
			host.clientTick();
			host.clientTick();
			assertEquals(Math.min(i + 1, 4), shown.size());
			assertEquals(info[Math.min(i, 3)].getString(), shown.get(shown.size() - 1).getString());
			Thread.sleep(300);
		}
		// Two further clicks, each followed by one tick, must leave the code line, info[0], as the
		// sixth status message, so a new click starts the sequence again.
		click(pos, ItemStack.field_190927_a);
		host.clientTick();
		click(pos, ItemStack.field_190927_a);
		host.clientTick();
		assertEquals(info[0].getString(), shown.get(5).getString());
	}

	@Test
	void bandColoursFromClientConfig()
	{
		BlockPos pos = new BlockPos(4, 64, 0);
		place(pos, "1E0", player);
		// Tint 0 stays white, and tints 1 and 2 take the configured orange and red values for code
		// 1E0, on both the item stack and the placed block.
		int[] colours = {0xFFFFFF, 0x123456, 0x654321};
		for (int tint = 0; tint < 3; tint++)
		{
			assertEquals(colours[tint], MC.getItemColors().func_186728_a(stacks()[0], tint));
			assertEquals(colours[tint], MC.func_184125_al().func_228054_a_(world.func_180495_p(pos), MC.field_71441_e, pos, tint));
		}
	}

	@Test
	void typePropertyIsPublicPrivateTeam()
	{
		ItemStack[] stacks = stacks();
		// The type property returns 0, 1 and 2 for the public, personal and team stacks, in the
		// order stacks builds them.
		for (int i = 0; i < 3; i++)
			assertEquals(i, ItemModelsProperties.func_239417_a_(stacks[i], new ResourceLocation("endertanks", "type")).call(stacks[i], null, null));
	}

	@Test
	void linesReadAsEnglish()
	{
		List<ITextComponent> lines = new ArrayList<>(Arrays.asList(info(new BlockPos(8, 64, 0), new ItemStack(item("minecraft:diamond")))));
		// Five lines: code, owner, contents, pump and comparator. The owner line appears because
		// the diamond upgrade made the tank personal.
		assertEquals(5, lines.size());
		for (ItemStack stack : stacks())
		{
			lines.add(stack.func_77973_b().func_200295_i(stack));
			stack.func_77973_b().func_77624_a(stack, world, lines, () -> false);
		}
		lines.add(Values.itemEnderBucket.func_200295_i(new ItemStack(Values.itemEnderBucket)));
		// A line that still contains a prefix such as info. or endertanks. means a translation key
		// was shown untranslated.
		for (ITextComponent line : lines)
			assertFalse(line.getString().matches(".*(endertanks|info|block|item)\\..*"), line.getString());
	}
}
