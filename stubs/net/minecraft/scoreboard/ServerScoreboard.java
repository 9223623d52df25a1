// Stand-in for Minecraft 1.16.5's ServerScoreboard.
package net.minecraft.scoreboard;

public class ServerScoreboard extends Scoreboard {}
