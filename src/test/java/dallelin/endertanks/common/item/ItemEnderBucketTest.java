/*
 * Drives the ender bucket through simulated clicks on placed tanks and checks the results. A
 * sneak-click on a tank writes the tank's code into the bucket's link data, and also the owner
 * when the player owns the tank. Plain clicks move water between a world block and the linked
 * tank's store. Two configuration switches change how many buckets one click links and whether
 * buckets without an owner work. Each test uses its own z range so its blocks stay apart from the
 * others. Tests that change a switch set it back to true in a finally block.
 */
package dallelin.endertanks.common.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

import dallelin.endertanks.Configuration;
import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ItemEnderBucketTest extends ModTestBase
{
	@BeforeAll
	static void setUp() throws Exception
	{
		start(null);
	}

	/**
	 * Builds a bucket stack. A null code leaves it unlinked; otherwise the code is written with a
	 * null owner, which the tests treat as a public link.
	 */
	static ItemStack bucket(int count, String code)
	{
		ItemStack stack = new ItemStack(Values.itemEnderBucket, count);
		if (code != null) StackHelper.setLink(stack, code, null);
		return stack;
	}

	/**
	 * The sneak flag is set only for this one click and cleared afterwards, so a later plain use()
	 * by the same player is not taken as a sneak-click.
	 */
	static void sneakClick(PlayerEntity who, BlockPos pos, ItemStack stack)
	{
		who.func_184611_a(Hand.MAIN_HAND, stack);
		who.func_226284_e_(true);
		who.rightClickBlock(pos, Direction.SOUTH, Hand.MAIN_HAND);
		who.func_226284_e_(false);
	}

	/**
	 * Clicks the top face of pos. For a scoop, pos is the water block itself; for a pour, the
	 * water ends up in the block above pos.
	 */
	static void use(BlockPos pos, ItemStack stack)
	{
		player.func_184611_a(Hand.MAIN_HAND, stack);
		player.rightClickBlock(pos, Direction.UP, Hand.MAIN_HAND);
	}

	/**
	 * Reads the first slot of the tank's unsided fluid handler, which is where the tests check
	 * what the linked buckets moved.
	 */
	static int stored(TileEntityEnderTank tank)
	{
		return fluids(tank, null).getFluidInTank(0).getAmount();
	}

	@Test
	void linksToPersonalTankOfItsOwnerOnly()
	{
		BlockPos pos = new BlockPos(0, 64, 0);
		place(pos, "123", player);
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151045_i));
		// This click with another item comes before linking, and the owner check below expects the
		// tank to be tied to player by then.
		player.rightClickBlock(pos, Direction.SOUTH, Hand.MAIN_HAND);
		ItemStack mine = bucket(1, null);
		sneakClick(player, pos, mine);
		assertEquals(player.func_110124_au().toString(), StackHelper.getOwnerID(mine));
		assertEquals("123", StackHelper.getCode(mine));

		// A second player who is not the owner gets a public link instead, and the last status
		// message must be the refusal text.
		ServerPlayerEntity alex = new ServerPlayerEntity(host.server, world, "Alex", UUID.randomUUID());
		host.server.func_184103_al().addPlayer(alex);
		ItemStack his = bucket(1, null);
		sneakClick(alex, pos, his);
		assertTrue(StackHelper.isPublic(his));
		assertEquals("This tank belongs to another player", alex.statusMessages.get(alex.statusMessages.size() - 1).getString());
	}

	@Test
	void scoopsSourceAndPlacesWater()
	{
		TileEntityEnderTank tank = place(new BlockPos(0, 64, 8), "456", player);
		BlockPos source = new BlockPos(4, 64, 8), ground = new BlockPos(8, 64, 8);
		world.func_175656_a(source, Blocks.field_150355_j.func_176223_P());
		use(source, bucket(1, "456"));
		// One scoop adds exactly 1000 mB and turns the source block to air. The pour below takes
		// the same 1000 back, leaving 0.
		assertEquals(1000, stored(tank));
		assertSame(Blocks.field_150350_a, world.func_180495_p(source).func_177230_c());
		// A new bucket with the same code can pour because the water sits in the tank's store, not
		// in the bucket stack.
		use(ground, bucket(1, "456"));
		assertEquals(0, stored(tank));
		assertSame(Blocks.field_150355_j, world.func_180495_p(ground.func_177984_a()).func_177230_c());
	}

	@Test
	void linksWholeStackOrOneBucket()
	{
		BlockPos pos = new BlockPos(0, 64, 16);
		place(pos, "789", player);
		// With fullStackLinking true, all 3 buckets are linked in place and the stack size stays
		// 3.
		ItemStack whole = bucket(3, null);
		sneakClick(player, pos, whole);
		assertEquals(3, whole.func_190916_E());
		assertEquals("789", StackHelper.getCode(whole));

		Configuration.GENERAL.fullStackLinking.set(false);
		try
		{
			ItemStack rest = bucket(3, null);
			// The inventory is emptied so that the one linked bucket split off the stack lands in
			// slot 0, where the asserts look for it. The 2 left in the original stack stay
			// unlinked.
			player.field_71071_by.items.clear();
			sneakClick(player, pos, rest);
			assertEquals(2, rest.func_190916_E());
			assertFalse(rest.func_77942_o());
			ItemStack one = player.field_71071_by.items.get(0);
			assertEquals(1, one.func_190916_E());
			assertEquals("789", StackHelper.getCode(one));
		}
		finally
		{
			Configuration.GENERAL.fullStackLinking.set(true);
		}
	}

	@Test
	void publicBucketRefusedWhenPublicBucketsOff()
	{
		TileEntityEnderTank tank = place(new BlockPos(0, 64, 24), "ABC", player);
		BlockPos source = new BlockPos(4, 64, 24);
		world.func_175656_a(source, Blocks.field_150355_j.func_176223_P());
		Configuration.ACCESS_SETTINGS.allowPublicBuckets.set(false);
		try
		{
			// The switch is restored before the asserts run, so a failed assert cannot leave
			// public buckets off for later tests. The asserts then check that no water moved and
			// that the player was told why.
			use(source, bucket(1, "ABC"));
		}
		finally
		{
			Configuration.ACCESS_SETTINGS.allowPublicBuckets.set(true);
		}
		assertEquals(0, stored(tank));
		assertSame(Blocks.field_150355_j, world.func_180495_p(source).func_177230_c());
		assertEquals("Public buckets are disabled, link this bucket to an upgraded tank", player.statusMessages.get(player.statusMessages.size() - 1).getString());
	}
}
