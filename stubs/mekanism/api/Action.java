// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api;

public enum Action
{
	EXECUTE, SIMULATE;

	public boolean execute() { return this == EXECUTE; }
}
