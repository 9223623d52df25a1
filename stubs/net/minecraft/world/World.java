// Stand-in for Minecraft 1.16.5's World.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.*;
import net.minecraft.entity.Entity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;

public abstract class World implements IWorld
{
	public final Random field_73012_v = new Random();
	public final List<Entity> entities = new ArrayList<>();
	public final List<BlockPos> comparatorUpdates = new ArrayList<>();
	protected final Set<BlockPos> powerSources = new HashSet<>();
	protected long gameTime;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
	private final MinecraftServer server;
	private final boolean remote;

	protected World(MinecraftServer server, boolean remote) { this.server = server; this.remote = remote; }
	public abstract ITickList<Block> func_205220_G_();
	public abstract Scoreboard func_96441_U();
	public boolean func_201670_d() { return remote; }
	public MinecraftServer func_73046_m() { return server; }
	/**
	 * Every position counts as loaded here, where Minecraft checks whether its chunk is loaded.
	 */
	public boolean func_175667_e(BlockPos pos) { return true; }
	public TileEntity func_175625_s(BlockPos pos) { return tiles.get(pos); }
	public BlockState func_180495_p(BlockPos pos) { return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P()); }
	public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }
	/**
	 * The drop flag is ignored, unlike Minecraft, which may drop the block's items and plays break
	 * effects.
	 */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) { return func_180495_p(pos).func_177230_c() != Blocks.field_150350_a && func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }
	public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
	public boolean func_217376_c(Entity entity) { return entities.add(entity); }
	public void func_175666_e(BlockPos pos, Block block) { comparatorUpdates.add(pos); func_195593_d(pos, block); }

	public boolean func_180501_a(BlockPos pos, BlockState state, int flags)
	{
		BlockState old = func_180495_p(pos);
		if (old == state) return false;
		if (state.func_177230_c() == Blocks.field_150350_a) states.remove(pos);
		else states.put(pos, state);
		Block block = state.func_177230_c();
		TileEntity tile = tiles.get(pos);

		if (old.func_177230_c() != block)
		{
			old.func_177230_c().func_196243_a(old, this, pos, state, false);
			if (tile != null) tiles.remove(pos).func_145843_s();
			tile = block.hasTileEntity(state) ? block.createTileEntity(state, this) : null;

			if (tile != null)
			{
				tile.func_226984_a_(this, pos);
				tiles.put(pos, tile);
				tile.onLoad();
			}
		}
		else if (tile != null) tile.func_145836_u();

		block.func_220082_b(state, this, pos, old, false);
		if ((flags & 1) != 0) func_195593_d(pos, block);
		return true;
	}

	public boolean func_175640_z(BlockPos pos)
	{
		// Power here means only that a neighbour is in the power-source set; Minecraft asks each
		// neighbour for its redstone power.
		for (Direction side : Direction.values()) if (powerSources.contains(pos.func_177972_a(side))) return true;
		return false;
	}

	public void func_195593_d(BlockPos pos, Block block)
	{
		for (Direction side : Direction.values())
		{
			BlockPos near = pos.func_177972_a(side);
			BlockState state = func_180495_p(near);
			state.func_177230_c().func_220069_a(state, this, near, block, pos, false);
		}
	}
}
