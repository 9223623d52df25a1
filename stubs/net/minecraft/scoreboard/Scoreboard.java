// Stand-in for Minecraft 1.16.5's Scoreboard.
package net.minecraft.scoreboard;

import java.util.*;

public class Scoreboard
{
	private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
	private final Map<String, ScorePlayerTeam> playerTeams = new HashMap<>();

	public ScorePlayerTeam func_96508_e(String name) { return teams.get(name); }
	public ScorePlayerTeam func_96509_i(String playerName) { return playerTeams.get(playerName); }
	public boolean func_197901_a(String playerName, ScorePlayerTeam team) { playerTeams.put(playerName, team); return true; }
	/**
	 * Gives back an existing team of that name; Minecraft throws IllegalArgumentException.
	 */
	public ScorePlayerTeam func_96527_f(String name) { return teams.computeIfAbsent(name, n -> new ScorePlayerTeam(this, n)); }
}
