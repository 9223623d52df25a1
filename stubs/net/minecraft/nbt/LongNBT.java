// Stand-in for Minecraft 1.16.5's LongNBT.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT
{
	private LongNBT(long value) { super(value, 4); }
	public static LongNBT func_229698_a_(long value) { return new LongNBT(value); }
}
