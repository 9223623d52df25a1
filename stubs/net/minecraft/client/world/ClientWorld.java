// Stand-in for Minecraft 1.16.5's ClientWorld; it shows the integrated server's world.
package net.minecraft.client.world;

import net.minecraft.block.*;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.*;

public class ClientWorld extends World
{
	/**
	 * Reads pass to the wrapped world; the game's client world keeps its own chunks.
	 */
	private final World shown;

	public ClientWorld(World shown) { super(null, true); this.shown = shown; }
	public TileEntity func_175625_s(BlockPos pos) { return shown.func_175625_s(pos); }
	public BlockState func_180495_p(BlockPos pos) { return shown.func_180495_p(pos); }
	public boolean func_175640_z(BlockPos pos) { return shown.func_175640_z(pos); }
	public ITickList<Block> func_205220_G_() { return shown.func_205220_G_(); }
	public Scoreboard func_96441_U() { return shown.func_96441_U(); }
}
