// Stand-in for Minecraft 1.16.5's Team.
package net.minecraft.scoreboard;

public abstract class Team
{
	public abstract String func_96661_b();
}
