/*
 * Forge event listeners: a world save triggers saving of tank data, a tag reload sets the tag flag
 * and reruns tag-list processing, and a right-click on a block either cycles an ender tank's
 * comparator handler or passes a recognised upgrade item to the tank block's own activation logic.
 */
package dallelin.endertanks.common.misc;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.TagsUpdatedEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dallelin.core.common.DyeHelper;
import dallelin.core.common.Function;
import dallelin.endertanks.Configuration;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.item.ItemEnderBucket;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class EventHandler
{
	@SubscribeEvent
	public void worldSave(WorldEvent.Save event)
	{
		TankHelper.INSTANCE.saveTankData(event);
	}

	@SubscribeEvent
	public void tagsUpdatedEvent(TagsUpdatedEvent event)
	{
		Configuration.CAN_PROCESS_TAGS = true;
		Configuration.processTagLists();
	}

	@SubscribeEvent
	public void playerRightClickBlockEvent(PlayerInteractEvent.RightClickBlock event)
	{
		PlayerEntity player = event.getPlayer();

		// A null player, or one failing this check, leaves the event untouched.
		if (player == null || !player.func_225608_bj_()) return;

		World world = event.getWorld();
		BlockPos pos = event.getPos();

		// Cycle the tank's comparator handler //
		if (player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_77973_b()==Items.field_222029_iU)
		{
			TileEntity tile = world.func_175625_s(pos);
			if (tile instanceof TileEntityEnderTank)
			{
				TileEntityEnderTank tank = (TileEntityEnderTank)tile;

				// Cycling runs only when the world check passes, and lastClick sets a 200 ms
				// lockout: a click at time t blocks further cycles until t+200.
				if (!world.func_201670_d() && tank.lastClick < System.currentTimeMillis())
				{
					tank.lastClick = System.currentTimeMillis() + 200;
					// The neighbour update and tile sync run only when compareNextHandler reports
					// a change.
					if (tank.compareNextHandler(player))
					{
						world.func_195593_d(tile.func_174877_v(), tile.func_195044_w().func_177230_c());
						Function.syncTile(tile);
					}
				}

				// The event is cancelled whenever a tank was clicked, even inside the lockout, so
				// the click does nothing else.
				event.setCanceled(true);
				event.setCancellationResult(ActionResultType.SUCCESS);
			}
		}

		// Apply held upgrade to the tank //
		ItemStack stack = event.getItemStack();

		// Upgrade handling still runs after the cycling branch; an empty hand or an ender bucket
		// ends it.
		if (stack.func_190926_b()) return;
		if (stack.func_77973_b() instanceof ItemEnderBucket) return;

		BlockState state = world.func_180495_p(pos);
		Block block = state.func_177230_c();

		if (block instanceof BlockEnderTank && isUpgrade(stack.func_77973_b()))
		{
			// The event is cancelled only when the block reports SUCCESS, so a rejected upgrade
			// leaves normal handling in place.
			if (((BlockEnderTank)block).onBlockActivated(state, world, pos, player, event.getHand(), stack, event.getFace()) == ActionResultType.SUCCESS)
			{
				event.setCanceled(true);
				event.setCancellationResult(ActionResultType.SUCCESS);
			}
		}
	}

	/**
	 * True for an item in any of the eight upgrade lists, or any item with a dye color.
	 */
	private boolean isUpgrade(Item item)
	{
		return Values.listPersonal.contains(item) ||
			   Values.listTeam.contains(item) ||
			   Values.listSmallCap_Single.contains(item) ||
			   Values.listSmallCap_Multi.contains(item) ||
			   Values.listLargeCap_Single.contains(item) ||
			   Values.listLargeCap_Multi.contains(item) ||
			   Values.listPump_Single.contains(item) ||
			   Values.listPump_Multi.contains(item) ||
			   DyeHelper.getDyeColor(item) != null;
	}
}
