// Stand-in for Minecraft 1.16.5's ShortNBT.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT
{
	private ShortNBT(short value) { super(value, 2); }
	public static ShortNBT func_229701_a_(short value) { return new ShortNBT(value); }
}
