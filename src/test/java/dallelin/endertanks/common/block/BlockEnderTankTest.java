/*
 * Server-side tests of the placed tank, started with a stick as a single-use small capacity
 * upgrade and a maximum size of 60. They click the block with upgrade items, dyes and buckets,
 * break it, power it so it pumps, and read comparator output, checking the results through the
 * tile entity and the messages sent to players. Each test uses its own block position so that
 * tanks from other tests do not interfere.
 */
package dallelin.endertanks.common.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CauldronBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

import dallelin.endertanks.Configuration;
import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.network.PacketTankInfo;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class BlockEnderTankTest extends ModTestBase
{
	@BeforeAll
	static void setUp() throws Exception
	{
		start("[upgrade_items]\nsmall_capacity_singleuse = [\"minecraft:stick\"]\n[capacity_settings]\ntank_size_max = 60\n");
	}

	/**
	 * Puts the stack in the main hand, sets sneaking and clicks the south face. It returns what is
	 * left in the hand, so callers can tell whether an upgrade was used up.
	 */
	static ItemStack click(PlayerEntity who, BlockPos pos, ItemStack stack, boolean sneak)
	{
		who.func_184611_a(Hand.MAIN_HAND, stack);
		who.func_226284_e_(sneak);
		who.rightClickBlock(pos, Direction.SOUTH, Hand.MAIN_HAND);
		return who.func_184614_ca();
	}

	/**
	 * Sneak-clicks with a single item of this kind, which is how the upgrades in these tests are
	 * applied.
	 */
	static ItemStack click(BlockPos pos, Item item)
	{
		return click(player, pos, new ItemStack(item), true);
	}

	static boolean told(PlayerEntity who, String key)
	{
		// Only translation components whose key is endertanks.tank. plus the given suffix are
		// counted.
		return who.statusMessages.stream().anyMatch(m -> m instanceof TranslationTextComponent && ((TranslationTextComponent)m).func_150268_i().equals("endertanks.tank." + key));
	}

	static int amount(TileEntityEnderTank tile)
	{
		return fluids(tile, null).getFluidInTank(0).getAmount();
	}

	static int level(BlockPos pos)
	{
		// The comparator output of the block at pos, 0 to 15.
		return world.func_180495_p(pos).func_185888_a(world, pos);
	}

	static void pump()
	{
		// The powered tests expect one pump transfer of the tank's pump capacity for each call.
		for (int i = 0; i < 10; i++) host.server.tick();
	}

	@Test
	void dyeRecoloursRingLookedAt()
	{
		BlockPos pos = new BlockPos(0, 64, 0);
		TileEntityEnderTank tile = place(pos, "000", player);
		String[] dyes = {"red", "blue", "green"};
		for (int ring = 0; ring < 3; ring++)
		{
			// The heights 0.625, 0.5 and 0.375 select the rings in turn, so red, blue and green
			// dye turn code 000 into EBD.
			lookAt(player, pos, 0.625 - ring * 0.125);
			click(pos, item("minecraft:" + dyes[ring] + "_dye"));
		}
		assertEquals("EBD", tile.getCode());
		// With in-world recolouring off, the white dye changes nothing. The flag is set back on
		// before the assert so later tests see the default.
		Configuration.GENERAL.enableInWorldRecoloring.set(false);
		click(pos, item("minecraft:white_dye"));
		Configuration.GENERAL.enableInWorldRecoloring.set(true);
		assertEquals("EBD", tile.getCode());
	}

	@Test
	void rgb16ReadsAndSetsRingLookedAt()
	{
		BlockPos pos = new BlockPos(4, 64, 0);
		TileEntityEnderTank tile = place(pos, "123", player);
		// At height 0.5 the ring of digit 2 is looked at, which reads as magenta. Setting 14 there
		// turns 123 into 1E3.
		assertEquals("magenta", tile.getRGB16(player).dyeName);
		assertTrue(tile.setRGB16((short)14, player));
		assertEquals("1E3", tile.getCode());
	}

	@Test
	void upgradesChangeOwnerCapacityAndPump()
	{
		BlockPos pos = new BlockPos(8, 64, 0);
		TileEntityEnderTank tile = place(pos, "U00", player);
		// Two diamonds are held and one is left, so a single diamond is taken and the tank becomes
		// personal to the player.
		assertEquals(1, click(player, pos, new ItemStack(Items.field_151045_i, 2), true).func_190916_E());
		assertEquals(player.func_110124_au().toString(), tile.getOwnerID());
		// The team item sends team.none while the player has no team. After Steve joins team red,
		// the same click makes the owner #red.
		click(pos, Items.field_151166_bC);
		assertTrue(told(player, "team.none"));
		host.server.func_200251_aP().func_197901_a("Steve", host.server.func_200251_aP().func_96527_f("red"));
		click(pos, Items.field_151166_bC);
		assertEquals("#red", tile.getOwnerID());
		// One pump upgrade raises the pump capacity from the base 250 mB to 1000 mB.
		click(pos, Items.field_221602_aD);
		assertEquals(1000, tile.getPumpCapacity());

		click(pos, Items.field_151079_bi);
		click(pos, item("minecraft:stick"));
		// After these two upgrades the capacity reads 48. A second stick is refused with
		// upgrade.used and stays in the hand, because that upgrade is single-use.
		assertEquals(48, tile.getEnderContainer().getCapacity());
		assertEquals(1, click(pos, item("minecraft:stick")).func_190916_E());
		assertTrue(told(player, "upgrade.used"));
		click(pos, Items.field_151061_bv);
		// This upgrade lifts the capacity to the configured maximum of 60, so the next one is
		// refused with capacity.max and stays in the hand.
		assertEquals(60, tile.getEnderContainer().getCapacity());
		assertEquals(1, click(pos, Items.field_151061_bv).func_190916_E());
		assertTrue(told(player, "capacity.max"));
	}

	@Test
	void lockedPersonalTankRefusesOthers()
	{
		BlockPos pos = new BlockPos(12, 64, 0);
		TileEntityEnderTank tile = place(pos, "L00", player);
		click(pos, Items.field_151045_i);
		// A second player who does not own the locked personal tank. The pump upgrade must stay in
		// their hand, the count must stay 0, and they must be told private.denied.
		ServerPlayerEntity alex = new ServerPlayerEntity(host.server, world, "Alex", UUID.randomUUID());
		host.server.func_184103_al().addPlayer(alex);
		lookAt(alex, pos, 0.5);
		assertEquals(1, click(alex, pos, new ItemStack(Items.field_221602_aD), true).func_190916_E());
		assertEquals(0, tile.getPumpUpgradeCount());
		assertTrue(told(alex, "private.denied"));
	}

	@Test
	void bucketEmptiesIntoAndFillsFromTank()
	{
		BlockPos pos = new BlockPos(16, 64, 0);
		TileEntityEnderTank tile = place(pos, "W00", player);
		// Clicks without sneaking use the held bucket. The full bucket empties 1000 mB into the
		// tank and comes back empty, and clicking with it again refills it and leaves the tank at
		// 0.
		ItemStack held = click(player, pos, new ItemStack(Items.field_151131_as), false);
		assertEquals(Items.field_151133_ar, held.func_77973_b());
		assertEquals(1000, amount(tile));
		assertEquals(Items.field_151131_as, click(player, pos, held, false).func_77973_b());
		assertEquals(0, amount(tile));
	}

	@Test
	void handBucketIgnoresAutomationSwitch()
	{
		BlockPos pos = new BlockPos(40, 64, 0);
		TileEntityEnderTank tile = place(pos, "A0A", player);
		// With public automation off, the side handler is null, yet hand buckets still fill and
		// drain the tank. The switch is set back on before the last check.
		Configuration.ACCESS_SETTINGS.enableAutomationPublic.set(false);
		ItemStack held = click(player, pos, new ItemStack(Items.field_151131_as), false);
		assertEquals(Items.field_151133_ar, held.func_77973_b());
		assertEquals(Items.field_151131_as, click(player, pos, held, false).func_77973_b());
		assertNull(fluids(tile, Direction.SOUTH));
		Configuration.ACCESS_SETTINGS.enableAutomationPublic.set(true);
		assertEquals(0, amount(tile));
	}

	@Test
	void editLockKeepsOthersFromBreaking()
	{
		BlockPos pos = new BlockPos(44, 64, 0);
		TileEntityEnderTank tile = place(pos, "D0D", player);
		click(pos, Items.field_151045_i);
		// A non-owner cannot break a personal tank: the same tile stays and its owner is
		// unchanged.
		assertFalse(new ServerPlayerEntity(host.server, world, "Alex", UUID.randomUUID()).breakBlock(pos));
		assertSame(tile, world.func_175625_s(pos));
		assertEquals(player.func_110124_au().toString(), tile.getOwnerID());
		// Clearing the entity list makes the item dropped by the owner's break the first entry.
		world.entities.clear();
		assertTrue(player.breakBlock(pos));
		assertEquals("D0D", StackHelper.getCode(((ItemEntity)world.entities.get(0)).func_92059_d()));
	}

	@Test
	void infoLinesReachClient()
	{
		BlockPos pos = new BlockPos(20, 64, 0);
		place(pos, "5A5", player);
		click(player, pos, ItemStack.field_190927_a, false);
		host.clientTick();
		List<ITextComponent> shown = Minecraft.func_71410_x().field_71439_g.statusMessages;
		assertTrue(shown.get(shown.size() - 1).getString().endsWith("5A5"));
		// A buffer that holds only a varint count of Integer.MAX_VALUE and no entries must make
		// readData throw IndexOutOfBoundsException.
		PacketBuffer huge = new PacketBuffer().func_150787_b(Integer.MAX_VALUE);
		assertThrows(IndexOutOfBoundsException.class, () -> PacketTankInfo.readData(huge));
	}

	@Test
	void comparatorReadsFillAndCyclesHandler()
	{
		BlockPos pos = new BlockPos(24, 64, 0);
		TileEntityEnderTank tile = place(pos, "C00", player);
		fluids(tile, null).fill(water(16000), FluidAction.EXECUTE);
		// 16000 mB of water reads as level 8 here.
		assertEquals(8, level(pos));
		int said = player.statusMessages.size();
		// Sneak-clicking with the comparator item in the off hand switches the handler that the
		// comparator reads. It must send exactly one message, and the newly chosen handler reads
		// level 0.
		player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_222029_iU));
		click(player, pos, ItemStack.field_190927_a, true);
		player.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
		assertEquals(said + 1, player.statusMessages.size());
		assertEquals(0, level(pos));
	}

	@Test
	void poweredTankPumpsBackToFront()
	{
		BlockPos pos = new BlockPos(28, 64, 0);
		// Tanks stand north and south of the powered middle tank, which pumps from the back
		// (north) into the front (south). At the base rate that moves 250 mB. After one pump
		// upgrade it moves 1000 more, giving 1250 in front and leaving 3000 - 1250 = 1750 behind.
		TileEntityEnderTank in = place(pos.func_177972_a(Direction.NORTH), "P01", player);
		place(pos, "P02", player);
		TileEntityEnderTank out = place(pos.func_177972_a(Direction.SOUTH), "P03", player);
		fluids(in, null).fill(water(3000), FluidAction.EXECUTE);
		world.setPower(pos.func_177984_a(), true);
		pump();
		assertEquals(250, amount(out));
		click(pos, Items.field_221602_aD);
		pump();
		assertEquals(1250, amount(out));
		assertEquals(1750, amount(in));

		BlockPos c = new BlockPos(32, 64, 0);
		BlockState cauldron = Blocks.field_150383_bp.func_176223_P();
		// The same pumping moves a full cauldron (level 3) behind the tank into the empty cauldron
		// in front of it.
		world.func_175656_a(c.func_177972_a(Direction.NORTH), cauldron.func_206870_a(CauldronBlock.field_176591_a, 3));
		world.func_175656_a(c.func_177972_a(Direction.SOUTH), cauldron);
		place(c, "P04", player);
		world.setPower(c.func_177984_a(), true);
		pump();
		assertEquals(0, level(c.func_177972_a(Direction.NORTH)));
		assertEquals(3, level(c.func_177972_a(Direction.SOUTH)));
	}

	@Test
	void breakingDropsTankAndPumps()
	{
		BlockPos pos = new BlockPos(36, 64, 0);
		place(pos, "B0B", player);
		click(pos, Items.field_151045_i);
		click(pos, Items.field_221602_aD);
		click(pos, Items.field_221602_aD);
		world.entities.clear();
		world.func_175655_b(pos, true);
		// Breaking gives three drops in order: the tank item, which keeps its code, owner and
		// personal item, and then each pump upgrade as a separate item.
		List<ItemStack> drops = world.entities.stream().map(e -> ((ItemEntity)e).func_92059_d()).collect(Collectors.toList());
		assertEquals(3, drops.size());
		assertEquals("B0B", StackHelper.getCode(drops.get(0)));
		assertEquals(player.func_110124_au().toString(), StackHelper.getOwnerID(drops.get(0)));
		assertEquals(Items.field_151045_i, StackHelper.getPersonalItem(drops.get(0)).func_77973_b());
		assertEquals(Items.field_221602_aD, drops.get(1).func_77973_b());
		assertEquals(Items.field_221602_aD, drops.get(2).func_77973_b());
	}
}
