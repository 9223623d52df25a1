/*
 * Checks that both crafting recipes load through the mod's serializer, and that the wool in the
 * centre of the 3x3 grid chooses the code of the crafted tank.
 */
package dallelin.endertanks.common.crafting;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;

import dallelin.endertanks.ModTestBase;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.StackHelper;

public class EnderRecipeTest extends ModTestBase
{
	static RecipeManager recipes;

	@BeforeAll
	static void setUp() throws Exception
	{
		start(null);
		recipes = host.server.func_199529_aN();
	}

	@Test
	void recipesLoadThroughSerializer()
	{
		// Both recipe ids must resolve to the very same serializer instance.
		for (String id : new String[] {"endertanks:ender_tank", "endertanks:ender_bucket"})
			assertSame(Values.Recipe.crafting, recipes.func_215367_a(new ResourceLocation(id)).get().func_199559_b());
	}

	@Test
	void woolPicksCode()
	{
		// The centre wool sets all three digits: red wool gives EEE and white wool gives 000.
		assertEquals("EEE", craft("red_wool"));
		assertEquals("000", craft("white_wool"));
	}

	static String craft(String wool)
	{
		// The grid is filled row by row, so the wool at index 4 sits in the centre slot.
		String[] grid = {"ender_pearl", "ender_eye", "ender_pearl", "ender_pearl", wool, "ender_pearl", "ender_pearl", "bucket", "ender_pearl"};
		CraftingInventory inv = new CraftingInventory(null, 3, 3);
		for (int i = 0; i < 9; i++) inv.func_70299_a(i, new ItemStack(item("minecraft:" + grid[i])));
		ItemStack out = recipes.func_215371_a(IRecipeType.field_222149_a, inv, world).get().func_77572_b(inv);
		assertSame(Values.itemEnderTank, out.func_77973_b());
		return StackHelper.getCode(out);
	}
}
