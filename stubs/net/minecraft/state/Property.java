// Stand-in for Minecraft 1.16.5's Property.
package net.minecraft.state;

import java.util.*;

public abstract class Property<T extends Comparable<T>>
{
	private final List<T> values;

	/**
	 * name is dropped here; Minecraft keeps it.
	 */
	protected Property(String name, List<T> values) { this.values = values; }
	public Collection<T> func_177700_c() { return values; }
}
