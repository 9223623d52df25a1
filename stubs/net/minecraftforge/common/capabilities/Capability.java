// Stand-in for Forge 36's Capability.
package net.minecraftforge.common.capabilities;

public class Capability<T>
{
	private final Class<T> type;

	public Capability(Class<T> type) { this.type = type; }
	public String getName() { return type.getName(); }
}
