/*
 * Block item for the tank. Its variant (public, team or private) is read from stack data through
 * StackHelper, and that variant drives a client model property, the translation key and the
 * tooltip. The three-character code picks colours for tint indices 1 to 3. Each stack gets an
 * EnderFluidHandlerItemStack, so its fluid lives in the shared tank named by its owner and code.
 */
package dallelin.endertanks.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.DistExecutor;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.IColored;
import dallelin.endertanks.Values;
import dallelin.endertanks.client.render.RenderRegistry;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankInfoHelper;

public class ItemBlockEnderTank extends BlockItem implements IColored
{
	public ItemBlockEnderTank(Block block, Item.Properties properties)
	{
		super(block, properties);
		doLater();
	}

	public void doLater()
	{
		// Registration runs only on the client through DistExecutor, so RenderRegistry is touched
		// only there. The "type" value checks public first (0), then team (2), and gives 1 to
		// every other stack.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.OVERRIDES.add(Triple.of(this, "type", (stack, world, entity) ->
		{
			return StackHelper.isPublic(stack) ? 0 : StackHelper.isTeam(stack) ? 2 : 1;
		})));
	}

	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> list)
	{
		if(this.func_194125_a(group))
		{
			// Adds one stack per BASE_CODES entry, each created with a null owner.
			for(String code : StackHelper.BASE_CODES)
			{
				list.add(StackHelper.create(this, code, null));
			}
		}
	}

	@Override
	public void func_77622_d(ItemStack stack, World world, PlayerEntity player)
	{
		super.func_77622_d(stack, world, player);
		StackHelper.getCode(stack);
		StackHelper.getOwnerID(stack);
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt)
	{
		// A null stack gets no capability provider.
		return stack == null ? null : new EnderFluidHandlerItemStack(stack);
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// Uses the same order as the model property: public is checked before team, and anything
		// else is named private.
		return "block.endertanks.tank." + (StackHelper.isPublic(stack) ? "public" : StackHelper.isTeam(stack) ? "team" : "private");
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag advancedTooltips)
	{
		tooltip.add(new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.code")).func_230529_a_(new StringTextComponent(" " + StackHelper.getCode(stack))));
		ITextComponent owner = TankInfoHelper.formatTankOwner(StackHelper.getOwnerName(stack));
		// The owner line is added only when formatTankOwner returns non-null.
		if(owner != null) tooltip.add(owner);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public int getColorFor(Data data, int index)
	{
		if(index > 0 && index < 4 && data.stack != null)
		{
			// Each of tint indices 1 to 3 reads one hex digit of the code, index 1 reading the
			// first character. For example, code "4A0" at index 2 reads 'A', which is 10, so the
			// colour is colorValues[10]. The clamp bounds the value to 0 to 16.
			int value = MathHelper.func_76125_a(Integer.parseInt("" + StackHelper.getCode(data.stack).charAt(index-1), 16), 0, 16);
			return Values.colorValues[value];
		}
		// Any other index, or a null stack, gives 0xFFFFFF.
		return 0xFFFFFF;
	}
}
