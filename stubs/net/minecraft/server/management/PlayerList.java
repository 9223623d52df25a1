// Stand-in for Minecraft 1.16.5's PlayerList.
package net.minecraft.server.management;

import java.util.*;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerList
{
	private final List<ServerPlayerEntity> players = new ArrayList<>();

	public void addPlayer(ServerPlayerEntity player) { players.add(player); }

	public ServerPlayerEntity func_177451_a(UUID id)
	{
		for (ServerPlayerEntity player : players) if (player.func_110124_au().equals(id)) return player;
		return null;
	}
}
