// Stand-in for Minecraft 1.16.5's ActionResultType, the outcome of a click.
package net.minecraft.util;

public enum ActionResultType
{
	SUCCESS, CONSUME, PASS, FAIL;

	public boolean func_226246_a_() { return this == SUCCESS || this == CONSUME; }
}
