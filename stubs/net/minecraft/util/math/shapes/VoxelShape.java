// Stand-in for Minecraft 1.16.5's VoxelShape: a block's shape as boxes in block units 0..1.
package net.minecraft.util.math.shapes;

import java.util.*;

import net.minecraft.util.Direction;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;

public class VoxelShape
{
	private static final Direction[] ENTRY = { Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH };
	private final List<AxisAlignedBB> boxes;

	VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = Collections.unmodifiableList(boxes); }
	public List<AxisAlignedBB> func_197756_d() { return boxes; }
	private static double[] corners(AxisAlignedBB b) { return new double[] { b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72337_e, b.field_72334_f }; }

	public BlockRayTraceResult func_212433_a(Vector3d start, Vector3d end, BlockPos pos)
	{
		double[] from = { start.field_72450_a - pos.func_177958_n(), start.field_72448_b - pos.func_177956_o(), start.field_72449_c - pos.func_177952_p() };
		double[] dir = { end.field_72450_a - start.field_72450_a, end.field_72448_b - start.field_72448_b, end.field_72449_c - start.field_72449_c };
		double best = 2;
		int bestAxis = -1;
		for (AxisAlignedBB box : boxes)
		{
			double[] b = corners(box);
			double near = -Double.MAX_VALUE, far = Double.MAX_VALUE;
			int axis = -1;
			for (int a = 0; a < 3; a++)
			{
				if (dir[a] == 0)
				{
					if (from[a] < b[a] || from[a] > b[a + 3]) far = -1;
					continue;
				}
				double t1 = (b[a] - from[a]) / dir[a], t2 = (b[a + 3] - from[a]) / dir[a];
				if (Math.min(t1, t2) > near)
				{
					near = Math.min(t1, t2);
					axis = a;
				}
				far = Math.min(far, Math.max(t1, t2));
			}
			if (axis < 0 || near > far || far < 0 || near > 1) continue;
			if (near < 0)
			{
				int main = Math.abs(dir[0]) >= Math.abs(dir[1]) ? 0 : 1;
				main = Math.abs(dir[main]) >= Math.abs(dir[2]) ? main : 2;
				// When the ray starts inside a box this stub reports the start point itself,
				// unlike Minecraft, which reports a point nudged a thousandth of the ray forward.
				return new BlockRayTraceResult(start, ENTRY[main * 2 + (dir[main] > 0 ? 0 : 1)], pos, true);
			}
			if (near < best)
			{
				best = near;
				bestAxis = axis;
			}
		}
		if (bestAxis < 0) return null;
		Vector3d hit = start.func_178787_e(end.func_178788_d(start).func_186678_a(best));
		return new BlockRayTraceResult(hit, ENTRY[bestAxis * 2 + (dir[bestAxis] > 0 ? 0 : 1)], pos, false);
	}
}
