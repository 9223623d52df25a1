// Stand-in for Forge 36's InterModEnqueueEvent (a mod loading phase).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class InterModEnqueueEvent extends Event {}
