// Stand-in for Minecraft 1.16.5's DirectionProperty.
package net.minecraft.state;

import java.util.*;
import net.minecraft.util.Direction;

public class DirectionProperty extends Property<Direction>
{
	protected DirectionProperty(String name, List<Direction> values) { super(name, values); }

	public static DirectionProperty func_196962_a(String name, Iterable<Direction> values)
	{
		List<Direction> list = new ArrayList<>();
		values.forEach(list::add);
		return new DirectionProperty(name, list);
	}
}
