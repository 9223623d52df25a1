// Stand-in for Minecraft 1.16.5's NumberNBT and its number tags (ShortNBT, IntNBT, LongNBT: ids 2, 3, 4).
package net.minecraft.nbt;

public class NumberNBT implements INBT
{
	final Number value;
	private final byte id;

	NumberNBT(Number value, int id)
	{
		this.value = value;
		this.id = (byte) id;
	}

	@Override public byte func_74732_a() { return id; }
	@Override public String func_150285_a_() { return value.toString(); }
	@Override public INBT func_74737_b() { return this; }
	@Override public boolean equals(Object o) { return o instanceof NumberNBT && ((NumberNBT) o).id == id && ((NumberNBT) o).value.equals(value); }
	@Override public int hashCode() { return value.hashCode(); }
}
