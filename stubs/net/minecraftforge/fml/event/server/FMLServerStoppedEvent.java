// Stand-in for Forge 36's FMLServerStoppedEvent.
package net.minecraftforge.fml.event.server;

import net.minecraftforge.eventbus.api.Event;

public class FMLServerStoppedEvent extends Event {}
