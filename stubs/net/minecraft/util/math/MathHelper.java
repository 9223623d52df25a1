// Stand-in for Minecraft 1.16.5's MathHelper.
package net.minecraft.util.math;

public class MathHelper
{
	public static int func_76125_a(int value, int min, int max) { return value < min ? min : Math.min(value, max); }
	public static int func_76141_d(float value) { return (int) Math.floor(value); }
}
