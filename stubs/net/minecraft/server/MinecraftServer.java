// Stand-in for Minecraft 1.16.5's MinecraftServer, the integrated server.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.scoreboard.ServerScoreboard;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.IServerConfiguration;

public class MinecraftServer
{
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final PlayerList playerList = new PlayerList();
	private final ServerScoreboard scoreboard = new ServerScoreboard();
	private final RecipeManager recipeManager = new RecipeManager();
	private final IServerConfiguration configuration;
	private final ServerWorld overworld;

	public MinecraftServer(String worldName) { configuration = () -> worldName; overworld = new ServerWorld(this); }
	public void execute(Runnable task) { tasks.add(task); }
	public ServerWorld func_241755_D_() { return overworld; }
	public PlayerList func_184103_al() { return playerList; }
	public ServerScoreboard func_200251_aP() { return scoreboard; }
	public IServerConfiguration func_240793_aU_() { return configuration; }
	public RecipeManager func_199529_aN() { return recipeManager; }

	public void tick()
	{
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) task.run();
		overworld.runScheduledTicks();
	}
}
