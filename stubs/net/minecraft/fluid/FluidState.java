// Stand-in for Minecraft 1.16.5's FluidState; only passed on here.
package net.minecraft.fluid;

public class FluidState {}
