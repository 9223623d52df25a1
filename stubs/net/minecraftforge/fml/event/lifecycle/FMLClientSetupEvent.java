// Stand-in for Forge 36's FMLClientSetupEvent (a mod loading phase).
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {}
