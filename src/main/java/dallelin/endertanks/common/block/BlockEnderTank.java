/*
 * Holds a TileEntityEnderTank and turns that tile's code, owner and pump upgrades into the item
 * that drops or is picked. Player clicks go to info packets, upgrades, ring dyes or fluid
 * transfers, with the server doing the work. Redstone sets POWERED and starts a scheduled tick,
 * which runs each registered handler's pump from the block behind to the block in front. While
 * power stays on, the tick re-schedules itself every PUMP_DELAY ticks. Shapes for each facing are
 * built once in the static block and shared by every instance.
 */
package dallelin.endertanks.common.block;

import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.DyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.Function;
import dallelin.endertanks.Configuration;
import dallelin.endertanks.Values;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.common.item.ItemEnderBucket;
import dallelin.endertanks.common.misc.EnderContainer;
import dallelin.endertanks.common.misc.StackHelper;
import dallelin.endertanks.common.misc.TankInfoHelper;
import dallelin.endertanks.common.network.NetworkHandler;
import dallelin.endertanks.common.network.PacketTankInfo;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class BlockEnderTank extends Block
{
	public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
	public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;

	/**
	 * Per facing: {body, top ring, middle ring, bottom ring}. Indices 1 to 3 are code characters 0
	 * to 2.
	 */
	public static final Map<Direction, VoxelShape[]> SHAPES = new HashMap<>();
	/**
	 * Each facing maps to the union of its four SHAPES parts, so one outline covers the body and
	 * all three rings.
	 */
	private static final Map<Direction, VoxelShape> OUTLINES = new HashMap<>();

	/** Game ticks between two runs of the internal pump while powered */
	private static final int PUMP_DELAY = 10;

	static
	{
		Map<Direction, VoxelShape> body = HitBoxHelper.getBody();
		Map<Direction, VoxelShape> top = HitBoxHelper.getRing_Top();
		Map<Direction, VoxelShape> middle = HitBoxHelper.getRing_Middle();
		Map<Direction, VoxelShape> bottom = HitBoxHelper.getRing_Bottom();

		// Only facings present in the body map get entries, and the ring maps are looked up with
		// the same keys.
		for (Direction facing : body.keySet())
		{
			SHAPES.put(facing, new VoxelShape[] {body.get(facing), top.get(facing), middle.get(facing), bottom.get(facing)});
			OUTLINES.put(facing, VoxelShapes.func_216384_a(body.get(facing), top.get(facing), middle.get(facing), bottom.get(facing)));
		}
	}

	public BlockEnderTank()
	{
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(5.0F).func_226896_b_());
		// The default is north-facing and unpowered; placement replaces both from the placer's
		// facing and the current redstone signal.
		this.func_180632_j(this.func_176194_O().func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(POWERED, false));
	}

	public static Direction getFacing(BlockState state)
	{
		return state.func_177229_b(FACING);
	}

	public static boolean isPowered(BlockState state)
	{
		return state.func_177229_b(POWERED);
	}

	@Override
	public void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
	{
		builder.func_206894_a(FACING, POWERED);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context)
	{
		// The tank's front faces the player placing it.
		return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d()).func_206870_a(POWERED, context.func_195991_k().func_175640_z(context.func_195995_a()));
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
	{
		return OUTLINES.get(getFacing(state));
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		return new TileEntityEnderTank();
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
	{
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof TileEntityEnderTank)
		{
			TileEntityEnderTank tank = (TileEntityEnderTank) tile;
			// These restore what getTankItem wrote to the stack, so breaking and placing the tank
			// keeps it on the same shared container.
			tank.setCode(StackHelper.getCode(stack));
			// A public stack gives a null id, which leaves the new tank public.
			tank.setOwner(StackHelper.getOwnerName(stack), StackHelper.isPublic(stack) ? null : StackHelper.getOwnerID(stack), StackHelper.getPersonalItem(stack));
		}
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// Only a change of block drops the tank; a POWERED or FACING change keeps it.
		if (state.func_177230_c() != newState.func_177230_c() && !world.func_201670_d())
		{
			TileEntity tile = world.func_175625_s(pos);

			if (tile instanceof TileEntityEnderTank)
			{
				TileEntityEnderTank tank = (TileEntityEnderTank) tile;
				// Capacity upgrades change the shared container rather than this tile, so only the
				// tank item and the pump upgrades come back. Copies are dropped so the tile's own
				// upgrade stacks never go into the world.
				func_180635_a(world, pos, getTankItem(tank));
				for (ItemStack upgrade : tank.getPumpUpgrades()) func_180635_a(world, pos, upgrade.func_77946_l());
			}
		}

		super.func_196243_a(state, world, pos, newState, isMoving);
	}

	@Override
	public boolean removedByPlayer(BlockState state, World world, BlockPos pos, PlayerEntity player, boolean willHarvest, FluidState fluid)
	{
		// The edit lock covers moving the tank too.
		TileEntity tile = world.func_175625_s(pos);
		// When the lock refuses, the short-circuit skips the super call that removes the block, so
		// the tank stays. A position without a tank tile is removed normally.
		return (!(tile instanceof TileEntityEnderTank) || ((TileEntityEnderTank) tile).canEdit(player, false)) && super.removedByPlayer(state, world, pos, player, willHarvest, fluid);
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
	{
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof TileEntityEnderTank ? getTankItem((TileEntityEnderTank) tile) : super.getPickBlock(state, target, world, pos, player);
	}

	private static ItemStack getTankItem(TileEntityEnderTank tank)
	{
		// Breaking and pick-block both use this, so the two give the same stack with code, owner
		// id and personal item.
		return StackHelper.create(Values.itemEnderTank, tank.getCode(), tank.getOwnerID(), tank.getPersonalItem());
	}

	@Override
	public boolean func_149740_M(BlockState state)
	{
		return true;
	}

	@Override
	public int func_180641_l(BlockState state, World world, BlockPos pos)
	{
		TileEntity tile = world.func_175625_s(pos);
		// A missing or foreign tile gives a comparator signal of 0.
		return tile instanceof TileEntityEnderTank ? ((TileEntityEnderTank) tile).getComparatorOutput() : 0;
	}

	// ========== Redstone and the internal pump ==========

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving)
	{
		// Placing and neighbour changes both re-check power, so a tank placed next to an active
		// signal starts pumping at once.
		this.updatePower(state, world, pos);
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving)
	{
		this.updatePower(state, world, pos);
	}

	private void updatePower(BlockState state, World world, BlockPos pos)
	{
		// Only the server changes the state and schedules ticks.
		if (world.func_201670_d()) return;
		boolean powered = world.func_175640_z(pos);

		if (powered != isPowered(state)) world.func_175656_a(pos, state.func_206870_a(POWERED, powered));
		// The tick re-schedules itself while powered, so only a missing one is started here.
		if (powered && !world.func_205220_G_().func_205359_a(pos, this)) world.func_205220_G_().func_205360_a(pos, this, PUMP_DELAY);
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random)
	{
		// Trace: power on sets POWERED and schedules a tick 10 ticks later. The tick pumps and
		// schedules another. Once power is off, the next tick returns here without re-scheduling,
		// which ends the loop.
		if (!isPowered(state)) return;
		TileEntity tile = world.func_175625_s(pos);

		if (tile instanceof TileEntityEnderTank)
		{
			TileEntityEnderTank tank = (TileEntityEnderTank) tile;
			EnderContainer container = tank.getEnderContainer();
			Direction facing = getFacing(state);

			// In at the back, out at the front: the tank behind is read from its side facing us
			// (facing), the tank in front is filled from its side facing us (facing's opposite).
			for (String key : HandlerRegistry.getProviders().keySet())
			{
				ITankHandler<?> handler = container.getOrCreateHandler(key);
				// Keys are visited in registration order. A null handler means the container has
				// none for that key, and that key is skipped. Each handler moves at most the
				// tank's pump capacity each way.
				if (handler != null) handler.preformPumpAction(world, pos, facing, pos.func_177972_a(facing.func_176734_d()), pos.func_177972_a(facing), tank.getPumpCapacity(), random);
			}
		}

		// The tick is re-scheduled even if the tile is missing, as long as the state is still
		// powered.
		world.func_205220_G_().func_205360_a(pos, this, PUMP_DELAY);
	}

	// ========== Clicks ==========

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
	{
		return this.onBlockActivated(state, world, pos, player, hand, player.func_184586_b(hand), hit.func_216354_b());
	}

	/**
	 * Also called by EventHandler for sneak-clicks with an upgrade or a dye. The server does the
	 * work; the client only reports which clicks the tank takes.
	 */
	public ActionResultType onBlockActivated(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, ItemStack stack, Direction face)
	{
		TileEntity tile = world.func_175625_s(pos);
		// PASS lets the held item act as it normally would.
		if (!(tile instanceof TileEntityEnderTank)) return ActionResultType.PASS;

		TileEntityEnderTank tank = (TileEntityEnderTank) tile;
		boolean server = !world.func_201670_d();

		// Empty main hand: the tank's info lines
		if (stack.func_190926_b())
		{
			// Only the main hand asks for info. If a main-hand item passes, an empty off hand adds
			// no second info message.
			if (hand != Hand.MAIN_HAND) return ActionResultType.PASS;
			if (server && player instanceof ServerPlayerEntity) NetworkHandler.sendToPlayer(new PacketTankInfo(TankInfoHelper.getTankInfo(tank)), (ServerPlayerEntity) player);
			return ActionResultType.SUCCESS;
		}

		Item item = stack.func_77973_b();

		// An upgrade takes the click even when refused, so it is never placed against the tank.
		if (isUpgrade(item))
		{
			// canEdit is checked before anything changes. A refused applyUpgrade has already sent
			// its own error, and the click still succeeds.
			if (server && tank.canEdit(player) && this.applyUpgrade(tank, player, stack))
			{
				// Creative players keep the item. syncTile and the neighbour update push the new
				// state to clients and comparators.
				if (!player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
				Function.syncTile(tank);
				world.func_175666_e(pos, this);
			}
			return ActionResultType.SUCCESS;
		}

		DyeColor color = DyeHelper.getDyeColor(item);

		if (color != null)
		{
			if (server) tank.doColorRing(color, player);
			return ActionResultType.SUCCESS;
		}

		// Ender buckets link or fill through their own item code.
		if (item instanceof ItemEnderBucket) return ActionResultType.PASS;

		if (FluidUtil.getFluidHandler(stack).isPresent())
		{
			// The container's own handler: a player gets full access whatever face is clicked; the
			// one-way faces and the automation switches are for automation.
			if (server && tank.canUse(player)) FluidUtil.interactWithFluidHandler(player, hand, tank.getEnderContainer().getTankFor(CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY));
			return ActionResultType.SUCCESS;
		}

		return ActionResultType.PASS;
	}

	private static boolean isUpgrade(Item item)
	{
		// An item in any of the eight configured lists counts as an upgrade, whether it is
		// multi-use or single-use.
		return Values.listPersonal.contains(item) || Values.listTeam.contains(item) || isSingleUse(item) ||
			   Values.listSmallCap_Multi.contains(item) || Values.listLargeCap_Multi.contains(item) || Values.listPump_Multi.contains(item);
	}

	private static boolean isSingleUse(Item item)
	{
		return Values.listSmallCap_Single.contains(item) || Values.listLargeCap_Single.contains(item) || Values.listPump_Single.contains(item);
	}

	/**
	 * @return true when the upgrade was applied and one item is used up
	 */
	private boolean applyUpgrade(TileEntityEnderTank tank, PlayerEntity player, ItemStack stack)
	{
		Item item = stack.func_77973_b();
		// A one-item copy is what the tank stores, apart from the held stack, which shrinks
		// afterwards.
		ItemStack one = stack.func_77946_l();
		one.func_190920_e(1);

		if (Values.listPersonal.contains(item))
		{
			if (!Configuration.ACCESS_SETTINGS.allowPersonalTanks.get()) return error(player, "personal.disabled");
			tank.setOwner(player, one);
		}
		else if (Values.listTeam.contains(item))
		{
			if (!Configuration.ACCESS_SETTINGS.allowTeamTanks.get()) return error(player, "team.disabled");
			String team = Function.getPlayerTeamID(player);
			if (Strings.isNullOrEmpty(team)) return error(player, "team.none");
			// A team owner id is the team id prefixed with "#", which keeps team ids apart from
			// player ids.
			tank.setOwner(TankInfoHelper.getDisplayNameFromOwnerID("#" + team), "#" + team, one);
		}
		else if (Values.listPump_Multi.contains(item) || Values.listPump_Single.contains(item))
		{
			// The limit is checked before applyItem, so a pump item at the limit is refused
			// without calling applyItem. A single-use item that applyItem rejects is refused as
			// already used.
			if (tank.getPumpUpgradeCount() >= Configuration.UPGRADE_SETTINGS.tankPumpMax.get()) return error(player, "pump.max");
			if (isSingleUse(item) && !tank.applyItem(one)) return error(player, "upgrade.used");
			tank.addPumpUpgrade(one);
			return true;
		}
		else
		{
			EnderContainer container = tank.getEnderContainer();
			int capacity = container.getCapacity();
			int max = Configuration.UPGRADE_SETTINGS.tankSizeMax.get();
			// An item in neither small list gets the large amount. Example with capacity 32, small
			// step 16 and max 40: min(40, 48) gives 40.
			boolean small = Values.listSmallCap_Multi.contains(item) || Values.listSmallCap_Single.contains(item);

			if (capacity >= max) return error(player, "capacity.max");
			if (isSingleUse(item) && !tank.applyItem(one)) return error(player, "upgrade.used");
			container.setCapacity(Math.min(max, capacity + (small ? Configuration.UPGRADE_SETTINGS.smallCapacity.get() : Configuration.UPGRADE_SETTINGS.largeCapacity.get())));
			// The change is reported through the container, so the new capacity is treated like
			// any contents change.
			container.notifyContentsChange();
			return true;
		}

		// A new owner means a new container, so cached handlers are dropped.
		tank.func_145836_u();
		// Personal and team upgrades reach this point only after setOwner has run.
		return true;
	}

	private static boolean error(PlayerEntity player, String key)
	{
		// Example: "pump.max" becomes "endertanks.tank.pump.max". This always returns false, so
		// callers can return its result directly.
		TankInfoHelper.sendError(player, "endertanks.tank." + key);
		return false;
	}
}
