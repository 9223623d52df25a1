// Stand-in for Minecraft 1.16.5's PlayerEntity.
package net.minecraft.entity.player;

import java.util.*;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class PlayerEntity extends LivingEntity
{
	public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
	public final PlayerInventory field_71071_by = new PlayerInventory();
	public final List<ITextComponent> statusMessages = new ArrayList<>();

	public PlayerEntity(World world, String name, UUID id) { super(world, name, id); }
	/**
	 * Messages are only recorded here; the game's base player discards them and its server player
	 * sends them.
	 */
	public void func_146105_b(ITextComponent message, boolean actionBar) { statusMessages.add(message); }

	public ActionResultType rightClickBlock(BlockPos pos, Direction face, Hand hand)
	{
		Vector3d hit = new Vector3d(pos.func_177958_n() + 0.5 + face.func_82601_c() * 0.5, pos.func_177956_o() + 0.5 + face.func_96559_d() * 0.5, pos.func_177952_p() + 0.5 + face.func_82599_e() * 0.5);
		BlockRayTraceResult ray = new BlockRayTraceResult(hit, face, pos, false);
		PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos, ray);
		if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();

		// The event's useBlock and useItem results are not consulted here, unlike the game's
		// interaction manager.
		if (!func_225608_bj_() || func_184614_ca().func_190926_b() && func_184592_cb().func_190926_b())
		{
			BlockState state = field_70170_p.func_180495_p(pos);
			ActionResultType result = state.func_177230_c().func_225533_a_(state, field_70170_p, pos, this, hand, ray);
			if (result.func_226246_a_()) return result;
		}

		ItemStack stack = func_184586_b(hand);
		return stack.func_190926_b() ? ActionResultType.PASS : stack.func_77973_b().func_195939_a(new ItemUseContext(this, hand, ray));
	}

	/** The game's block breaking: the block is asked, then removed with its drops. */
	public boolean breakBlock(BlockPos pos)
	{
		BlockState state = field_70170_p.func_180495_p(pos);
		return state.func_177230_c().removedByPlayer(state, field_70170_p, pos, this, !field_71075_bZ.field_75098_d, null);
	}
}
