package dallelin.endertanks.common.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

import dallelin.endertanks.Configuration;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

/**
 * A bucket linked to a tank's code and owner: it scoops fluid into, and places fluid from, that
 * tank's container.
 */
public class ItemEnderBucket extends Item
{
	public ItemEnderBucket()
	{
		super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(16));
	}

	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, CompoundNBT nbt)
	{
		// A null stack gets no capability.
		return stack == null ? null : new EnderFluidHandlerItemStack(stack);
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// One translation key whatever the link, so linked and unlinked buckets share a name.
		return "item.endertanks.ender_bucket";
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		PlayerEntity player = context.func_195999_j();
		World world = context.func_195991_k();
		// Uses without a player pass, since access and linking both need one.
		if (player == null) return ActionResultType.PASS;
		// The server does the work.
		if (world.func_201670_d()) return ActionResultType.SUCCESS;

		BlockPos pos = context.func_195995_a();
		ItemStack stack = context.func_195996_i();
		TileEntity tile = world.func_175625_s(pos);

		// Sneak-use on a tank: link to it
		if (player.func_225608_bj_() && tile instanceof TileEntityEnderTank)
		{
			// Linking comes before the isEnabled check, so a bucket can be linked even while its
			// kind is disabled.
			this.link((TileEntityEnderTank) tile, player, stack, world, pos);
			return ActionResultType.SUCCESS;
		}

		if (!this.isEnabled(stack, player)) return ActionResultType.FAIL;

		// The item handler only works on a stack of one; the fluid itself lives in the container.
		ItemStack single = stack.func_77946_l();
		single.func_190920_e(1);
		Direction face = context.func_196000_l();
		// Clicking a fluid block targets it; clicking any other block targets the block next to
		// the clicked face.
		BlockPos target = isFluid(world, pos) ? pos : pos.func_177972_a(face);

		// A fluid block is only ever scooped, never placed into, so a full container does nothing.
		if (isFluid(world, target)) return FluidUtil.tryPickUpFluid(single, player, world, target, face).isSuccess() ? ActionResultType.SUCCESS : ActionResultType.FAIL;

		IFluidHandlerItem handler = FluidUtil.getFluidHandler(single).orElse(null);
		// Only tank 0 of the item's handler is read.
		FluidStack fluid = handler != null ? handler.getFluidInTank(0) : FluidStack.EMPTY;

		// Only a whole bucket is placed.
		if (fluid.getAmount() >= 1000 && FluidUtil.tryPlaceFluid(player, world, context.func_221531_n(), target, handler, new FluidStack(fluid, 1000)))
			return ActionResultType.SUCCESS;

		return ActionResultType.FAIL;
	}

	private static boolean isFluid(World world, BlockPos pos)
	{
		// Only FlowingFluidBlock counts; fluid held inside another block is neither scooped nor a
		// target.
		return world.func_180495_p(pos).func_177230_c() instanceof FlowingFluidBlock;
	}

	/** A public bucket needs public_buckets, a personal or team one its own option */
	private boolean isEnabled(ItemStack stack, PlayerEntity player)
	{
		boolean team = StackHelper.isTeam(stack);
		boolean pub = StackHelper.isPublic(stack);

		// Public is checked first, then team; anything else counts as personal.
		if (pub ? Configuration.ACCESS_SETTINGS.allowPublicBuckets.get() : team ? Configuration.ACCESS_SETTINGS.allowTeamBuckets.get() : Configuration.ACCESS_SETTINGS.allowPersonalBuckets.get())
			return true;

		TankInfoHelper.sendError(player, "endertanks.bucket." + (pub ? "public" : team ? "team" : "private") + ".disabled");
		return false;
	}

	/** Copies the tank's code, owner and personal item onto the whole stack, or onto one bucket */
	private void link(TileEntityEnderTank tank, PlayerEntity player, ItemStack stack, World world, BlockPos pos)
	{
		if (!tank.canLink(player)) return;

		ItemStack linked = StackHelper.create(this, tank.getCode(), tank.getOwnerID(), tank.getPersonalItem());

		// With one bucket, or with fullStackLinking on, the tag is replaced in place and the whole
		// stack is relinked.
		if (Configuration.GENERAL.fullStackLinking.get() || stack.func_190916_E() == 1)
		{
			stack.func_77982_d(linked.func_77978_p());
		}
		else
		{
			// Otherwise one bucket is split off and a separate linked bucket is handed out.
			stack.func_190918_g(1);
			// With a full inventory the linked bucket drops at the tank.
			if (!player.field_71071_by.func_70441_a(linked)) Block.func_180635_a(world, pos, linked);
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag advancedTooltips)
	{
		tooltip.add(new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.code")).func_230529_a_(new StringTextComponent(" " + StackHelper.getCode(stack))));
		ITextComponent owner = TankInfoHelper.formatTankOwner(StackHelper.getOwnerName(stack));
		if (owner != null) tooltip.add(owner);
		// getTank makes an empty container for an unseen owner and code, so this always yields a
		// list, empty when nothing is stored.
		tooltip.addAll(TankHelper.getTank(null, StackHelper.getOwnerID(stack), StackHelper.getCode(stack)).getContentsInfo(true));
	}
}
