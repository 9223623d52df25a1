// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.*;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fluids.FluidStack;

public class Function
{
	public static final String[] dyeNamesWB = { "white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray", "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black" };

	public static String getPlayerTeamID(PlayerEntity player)
	{
		return player.func_96124_cp() == null ? null : player.func_96124_cp().func_96661_b();
	}

	public static void syncTile(TileEntity tile)
	{
		tile.func_70296_d();
		if (tile.func_145831_w() != null) tile.func_145831_w().func_184138_a(tile.func_174877_v(), tile.func_195044_w(), tile.func_195044_w(), 3);
	}

	public static boolean areFluidStacksEqual(FluidStack a, FluidStack b)
	{
		if (a == null || a.isEmpty()) return b == null || b.isEmpty();
		return b != null && a.isFluidStackIdentical(b);
	}

	public static int getSubShapeHit(PlayerEntity player, BlockPos pos, VoxelShape[] shapes)
	{
		Vector3d eye = player.func_174824_e(1.0F);
		Vector3d end = eye.func_178787_e(player.func_70676_i(1.0F).func_186678_a(5.0D));
		int index = -1;
		double nearest = Double.MAX_VALUE;

		for (int i = 0; i < shapes.length; i++)
		{
			BlockRayTraceResult hit = shapes[i] == null ? null : shapes[i].func_212433_a(eye, end, pos);
			if (hit == null || hit.func_216347_e().func_72438_d(eye) >= nearest) continue;
			nearest = hit.func_216347_e().func_72438_d(eye);
			index = i;
		}
		return index;
	}
}
