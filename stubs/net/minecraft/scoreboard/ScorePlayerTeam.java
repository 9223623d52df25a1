// Stand-in for Minecraft 1.16.5's ScorePlayerTeam.
package net.minecraft.scoreboard;

import net.minecraft.util.text.*;

public class ScorePlayerTeam extends Team
{
	private final String name;
	private ITextComponent displayName;

	public ScorePlayerTeam(Scoreboard scoreboard, String name) { this.name = name; displayName = new StringTextComponent(name); }
	public String func_96661_b() { return name; }
	public ITextComponent func_96669_c() { return displayName; }
}
