// Stand-in for Forge 36's TagsUpdatedEvent.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TagsUpdatedEvent extends Event {}
