// Stand-in for Forge 36's WorldEvent.
package net.minecraftforge.event.world;

import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event
{
	private final IWorld world;

	public WorldEvent(IWorld world) { this.world = world; }
	public IWorld getWorld() { return world; }

	public static class Save extends WorldEvent
	{
		public Save(IWorld world) { super(world); }
	}
}
