// Stand-in for Minecraft 1.16.5's ClientPlayerEntity.
package net.minecraft.client.entity.player;

import java.util.UUID;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class ClientPlayerEntity extends PlayerEntity
{
	public ClientPlayerEntity(ClientWorld world, String name, UUID id) { super(world, name, id); }
}
