// Stand-in for Forge 36's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.*;

public class PlayerInteractEvent extends Event
{
	private final PlayerEntity player;
	private final Hand hand;
	private final BlockPos pos;
	private final Direction face;
	private ActionResultType cancellationResult = ActionResultType.PASS;

	public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face) { this.player = player; this.hand = hand; this.pos = pos; this.face = face; }
	public PlayerEntity getPlayer() { return player; }
	public Hand getHand() { return hand; }
	public BlockPos getPos() { return pos; }
	public Direction getFace() { return face; }
	public ItemStack getItemStack() { return player.func_184586_b(hand); }
	public World getWorld() { return player.field_70170_p; }
	public ActionResultType getCancellationResult() { return cancellationResult; }
	public void setCancellationResult(ActionResultType result) { cancellationResult = result; }

	@Cancelable
	public static class RightClickBlock extends PlayerInteractEvent
	{
		/**
		 * Only the face of the hit is kept; Forge's event also keeps the whole hit result.
		 */
		public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hit) { super(player, hand, pos, hit.func_216354_b()); }
	}
}
