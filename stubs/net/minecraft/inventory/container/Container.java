// Stand-in for Minecraft 1.16.5's Container.
package net.minecraft.inventory.container;

public abstract class Container {}
