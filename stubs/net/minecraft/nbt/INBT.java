// Stand-in for Minecraft 1.16.5's INBT, the base of all NBT tags.
package net.minecraft.nbt;

public interface INBT
{
	byte func_74732_a();
	String func_150285_a_();
	INBT func_74737_b();
}
