// Stand-in for Minecraft 1.16.5's Direction, the six faces of a block.
package net.minecraft.util;

import java.util.*;

public enum Direction
{
	DOWN(1, -1, Axis.Y, 0, -1, 0), UP(0, -1, Axis.Y, 0, 1, 0), NORTH(3, 2, Axis.Z, 0, 0, -1), SOUTH(2, 0, Axis.Z, 0, 0, 1), WEST(5, 1, Axis.X, -1, 0, 0), EAST(4, 3, Axis.X, 1, 0, 0);

	/** By horizontal index: clockwise seen from above, starting south. */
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
	/** South 0, west 1, north 2, east 3; -1 for up and down. */
	public int func_176736_b() { return horizontalIndex; }
	public static Direction func_176731_b(int index) { return HORIZONTALS[Math.abs(index % 4)]; }
	/** Clockwise seen from above (north to east). */
	public Direction func_176746_e() { return rotate(1); }
	public Direction func_176735_f() { return rotate(3); }
	public int func_82601_c() { return x; }
	public int func_96559_d() { return y; }
	public int func_82599_e() { return z; }

	private Direction rotate(int steps)
	{
		if (horizontalIndex < 0) throw new IllegalStateException("Cannot rotate " + this + " around Y");
		return HORIZONTALS[(horizontalIndex + steps) % 4];
	}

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
