// Stand-in for Minecraft 1.16.5's INBT, the base of all NBT tags.
package net.minecraft.nbt;

public interface INBT
{
	/** Type id: 1 byte, 2 short, 3 int, 4 long, 8 string, 9 list, 10 compound. */
	byte func_74732_a();
	String func_150285_a_();
	INBT func_74737_b();
}
