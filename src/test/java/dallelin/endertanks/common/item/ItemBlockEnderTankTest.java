/*
 * Tests the tank item on its own: the creative tab listing, the translation key chosen by owner
 * kind, the tooltip lines, band colours taken from the code, and the fluid handler of a held tank,
 * which reaches the placed tank that shares its code.
 */
package dallelin.endertanks.common.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;

import dallelin.core.common.IColored;
import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class ItemBlockEnderTankTest extends ModTestBase
{
	static ItemBlockEnderTank item;

	@BeforeAll
	static void setUp() throws Exception
	{
		start(null);
		item = Values.itemEnderTank;
	}

	static ItemStack tank(String code, String owner)
	{
		return StackHelper.create(item, code, owner);
	}

	@Test
	void creativeTabListsSixteenTanks()
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		item.func_150895_a(ItemGroup.field_78026_f, list);
		// Sixteen public tanks, one per hex digit, with all three rings the same: 000, 111 and so
		// on up to FFF.
		List<String> codes = "0123456789ABCDEF".chars().mapToObj(c -> "" + (char)c + (char)c + (char)c).collect(Collectors.toList());
		assertEquals(codes, list.stream().map(StackHelper::getCode).collect(Collectors.toList()));
		assertTrue(list.stream().allMatch(s -> s.func_77973_b() == item && StackHelper.isPublic(s)));
	}

	@Test
	void nameKeyFollowsOwnerKind()
	{
		String uuid = player.func_110124_au().toString();
		// A null owner gives the public key, a leading # gives the team key, and a player UUID
		// gives the private key.
		assertEquals("block.endertanks.tank.public", item.func_77667_c(tank("000", null)));
		assertEquals("block.endertanks.tank.team", item.func_77667_c(tank("000", "#red")));
		assertEquals("block.endertanks.tank.private", item.func_77667_c(tank("000", uuid)));
	}

	@Test
	void tooltipShowsCodeAndOwner()
	{
		List<ITextComponent> tip = new ArrayList<>();
		item.func_77624_a(tank("1A2", player.func_110124_au().toString()), world, tip, null);
		// A personal tank adds an owner line after the code line, while a public tank shows only
		// the code line.
		assertEquals(Arrays.asList(" Code: 1A2", " Owner: Steve"), tip.stream().map(ITextComponent::getString).collect(Collectors.toList()));
		tip.clear();
		item.func_77624_a(tank("1A2", null), world, tip, null);
		assertEquals(1, tip.size());
	}

	@Test
	void bandColoursFollowCode()
	{
		IColored.Data data = IColored.Data.of(tank("3AE", null));
		// Index 0 is white whatever the code, and indices 1 to 3 follow the digits 3, A and E in
		// order.
		assertArrayEquals(new int[] {0xFFFFFF, 0x7E99D0, 0x8946C2, 0xA53A35}, IntStream.range(0, 4).map(i -> item.getColorFor(data, i)).toArray());
	}

	@Test
	void heldTankTakesAndGivesBackABucket()
	{
		TileEntityEnderTank placed = place(new BlockPos(0, 64, 0), "5C5", player);
		IFluidHandlerItem held = FluidUtil.getFluidHandler(tank("5C5", null)).orElse(null);
		IFluidHandlerItem bucket = FluidUtil.getFluidHandler(new ItemStack(Items.field_151131_as)).orElse(null);
		// The held tank's handler works on the contents of the placed tank with the same code. So
		// 1000 mB taken from the water bucket shows up in the placed tank, and moving it back
		// leaves that tank empty and the bucket full again.
		assertEquals(1000, held.fill(bucket.drain(1000, FluidAction.EXECUTE), FluidAction.EXECUTE));
		assertSame(Items.field_151133_ar, bucket.getContainer().func_77973_b());
		assertEquals(1000, fluids(placed, null).getFluidInTank(0).getAmount());
		assertEquals(1000, bucket.fill(held.drain(1000, FluidAction.EXECUTE), FluidAction.EXECUTE));
		assertSame(Items.field_151131_as, bucket.getContainer().func_77973_b());
		assertTrue(fluids(placed, null).getFluidInTank(0).isEmpty());
	}
}
