// Stand-in for Minecraft 1.16.5's VoxelShapes, which makes and joins shapes.
package net.minecraft.util.math.shapes;

import java.util.*;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes
{
	public static VoxelShape func_197880_a() { return new VoxelShape(Collections.emptyList()); }
	public static VoxelShape func_197868_b() { return func_197873_a(0, 0, 0, 1, 1, 1); }
	public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(Collections.singletonList(new AxisAlignedBB(x1, y1, z1, x2, y2, z2))); }
	public static VoxelShape func_197872_a(VoxelShape first, VoxelShape second) { return func_216384_a(first, second); }

	public static VoxelShape func_216384_a(VoxelShape first, VoxelShape... others)
	{
		List<AxisAlignedBB> boxes = new ArrayList<>(first.func_197756_d());
		for (VoxelShape shape : others) boxes.addAll(shape.func_197756_d());
		// Boxes are just concatenated, overlaps kept, unlike Minecraft's union, which merges and
		// simplifies the shapes.
		return new VoxelShape(boxes);
	}
}
