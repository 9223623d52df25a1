// Stand-in for Minecraft 1.16.5's ServerWorld.
package net.minecraft.world.server;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.block.*;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;

public class ServerWorld extends World
{
	private final List<Tick> pending = new ArrayList<>();

	private final ITickList<Block> ticks = new ITickList<Block>()
	{
		public void func_205360_a(BlockPos pos, Block block, int delay) { if (!func_205359_a(pos, block)) pending.add(new Tick(pos, block, gameTime + Math.max(1, delay))); }
		public boolean func_205359_a(BlockPos pos, Block block) { return pending.stream().anyMatch(t -> t.pos.equals(pos) && t.block == block); }
	};

	public ServerWorld(MinecraftServer server) { super(server, false); }
	public ITickList<Block> func_205220_G_() { return ticks; }
	public Scoreboard func_96441_U() { return func_73046_m().func_200251_aP(); }
	public void setPower(BlockPos pos, boolean on) { if (on ? powerSources.add(pos) : powerSources.remove(pos)) func_195593_d(pos, func_180495_p(pos).func_177230_c()); }

	public void runScheduledTicks()
	{
		gameTime++;
		List<Tick> due = pending.stream().filter(t -> t.time <= gameTime).collect(Collectors.toList());
		pending.removeAll(due);

		// Due ticks run in scheduling order; Minecraft also orders them by a priority this stub
		// does not track.
		for (Tick tick : due)
		{
			BlockState state = func_180495_p(tick.pos);
			if (state.func_177230_c() == tick.block) tick.block.func_225534_a_(state, this, tick.pos, field_73012_v);
		}
	}

	private static class Tick
	{
		final BlockPos pos;
		final Block block;
		final long time;

		Tick(BlockPos pos, Block block, long time) { this.pos = pos; this.block = block; this.time = time; }
	}
}
