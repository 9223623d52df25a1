// Stand-in for Minecraft 1.16.5's ServerPlayerEntity.
package net.minecraft.entity.player;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity
{
	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name, UUID id) { super(world, name, id); }
}
