// Stand-in for Forge 36's WorldEvent.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event
{
	/**
	 * The world is dropped; Forge keeps it for getWorld.
	 */
	public WorldEvent(IWorld world) {}

	public static class Save extends WorldEvent
	{
		public Save(IWorld world) { super(world); }
	}
}
