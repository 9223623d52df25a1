/*
 * A shaped recipe whose output is stamped with a three-character code chosen by the coloured wool
 * found in the grid. The pattern matching itself is inherited from AbstractShapedRecipe. The
 * nested Serializer builds this class from both JSON and network data, so a recipe of this type
 * gets the code stamping on either path.
 */
package dallelin.endertanks.common.crafting;

import com.google.common.base.Strings;
import com.google.gson.JsonObject;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

import dallelin.core.common.Function;
import dallelin.core.common.TagHelper;
import dallelin.core.common.crafting.AbstractShapedRecipe;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.misc.StackHelper;

public class EnderRecipe extends AbstractShapedRecipe
{
	public EnderRecipe(ResourceLocation id, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
	{
		super(id, group, width, height, ingredients, result);
	}

	@Override
	public ItemStack func_77572_b(CraftingInventory inv)
	{
		// Stays "000" when no stack is both in ItemTags.field_199904_a and in one of the coloured
		// wool tags.
		String code = "000";
		slots: for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			if(!stack.func_190926_b() && ItemTags.field_199904_a.func_230235_a_(stack.func_77973_b()))
			{
				Item item = stack.func_77973_b();
				// Index 0 of dyeNamesWB is skipped, so only colours 1 to 15 can set a code. The
				// first match wins and the labelled break ends the whole slot scan, so later wool
				// stacks are ignored. For example, an item in the tag for dyeNamesWB[3] gives
				// BASE_CODES[3].
				for(int c = 1; c < 16; c++) if(TagHelper.isItemInTag(item, "forge:wools/" + Function.dyeNamesWB[c]))
				{
					code = StackHelper.BASE_CODES[c];
					break slots;
				}
			}
		}

		ItemStack result = this.func_77571_b().func_77946_l();
		// An owner is written, with null, only when the result has no owner ID. An owner ID
		// already present in the result keeps its value.
		if (Strings.isNullOrEmpty(StackHelper.getOwnerID(result))) StackHelper.setOwner(result, null);
		StackHelper.setCode(result, code);
		return result;
	}

	public IRecipeSerializer<?> func_199559_b() { return Values.Recipe.crafting; }

	public static class Serializer extends AbstractShapedRecipe.Serializer<EnderRecipe>
	{
		@Override
		protected EnderRecipe fromJson(ResourceLocation id, JsonObject json, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
		{
			return new EnderRecipe(id, group, width, height, ingredients, result);
		}

		@Override
		protected EnderRecipe fromNetwork(ResourceLocation id, PacketBuffer buffer, String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack result)
		{
			return new EnderRecipe(id, group, width, height, ingredients, result);
		}
	}
}
