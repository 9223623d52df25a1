// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import java.util.*;

import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.*;

public class HitBoxData
{
	public static Map<Direction, VoxelShape> build(double[][] boxes, boolean rotate)
	{
		Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
		Direction facing = Direction.NORTH;

		for (int turn = 0; turn < 4; turn++, facing = facing.func_176746_e())
		{
			VoxelShape shape = VoxelShapes.func_197880_a();
			double[][] turned = new double[boxes.length][];

			for (int i = 0; i < boxes.length; i++)
			{
				double[] b = boxes[i];
				shape = VoxelShapes.func_197872_a(shape, VoxelShapes.func_197873_a(b[0] / 16, b[1] / 16, b[2] / 16, b[3] / 16, b[4] / 16, b[5] / 16));
				turned[i] = rotate ? new double[] { 16 - b[5], b[1], b[0], 16 - b[2], b[4], b[3] } : b;
			}
			shapes.put(facing, shape);
			boxes = turned;
		}
		return shapes;
	}
}
