// Stand-in for Minecraft 1.16.5's Direction, the six faces of a block.
package net.minecraft.util;

import java.util.*;

public enum Direction
{
	DOWN(1, -1, Axis.Y, 0, -1, 0), UP(0, -1, Axis.Y, 0, 1, 0), NORTH(3, 2, Axis.Z, 0, 0, -1), SOUTH(2, 0, Axis.Z, 0, 0, 1), WEST(5, 1, Axis.X, -1, 0, 0), EAST(4, 3, Axis.X, 1, 0, 0);

	private static final Direction[] HORIZONTALS = { SOUTH, WEST, NORTH, EAST };
	private final int opposite, horizontalIndex, x, y, z;
	private final Axis axis;

	Direction(int opposite, int horizontalIndex, Axis axis, int x, int y, int z)
	{
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.axis = axis;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Direction func_176734_d() { return values()[opposite]; }
	public Axis func_176740_k() { return axis; }
	/**
	 * UP and DOWN have index -1, so (-1 + 1) % 4 = 0 gives SOUTH; Minecraft throws
	 * IllegalStateException.
	 */
	public Direction func_176746_e() { return HORIZONTALS[(horizontalIndex + 1) % 4]; }
	public int func_82601_c() { return x; }
	public int func_96559_d() { return y; }
	public int func_82599_e() { return z; }

	public enum Axis
	{
		X, Y, Z
	}

	public enum Plane implements Iterable<Direction>
	{
		HORIZONTAL;

		@Override public Iterator<Direction> iterator() { return Arrays.asList(NORTH, EAST, SOUTH, WEST).iterator(); }
	}
}
