// Stand-in for Minecraft 1.16.5's CompoundNBT, a map of named tags.
package net.minecraft.nbt;

import java.util.*;

public class CompoundNBT implements INBT
{
	final Map<String, INBT> tags = new LinkedHashMap<>();

	@Override public byte func_74732_a() { return 10; }
	/**
	 * Gives Java's map text, not the SNBT text Minecraft produces.
	 */
	@Override public String func_150285_a_() { return tags.toString(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public Set<String> func_150296_c() { return tags.keySet(); }
	public INBT func_218657_a(String key, INBT tag) { return tags.put(key, tag); }
	public void func_74777_a(String key, short value) { func_218657_a(key, new NumberNBT(value, 2)); }
	public void func_74768_a(String key, int value) { func_218657_a(key, new NumberNBT(value, 3)); }
	public void func_74772_a(String key, long value) { func_218657_a(key, new NumberNBT(value, 4)); }
	public void func_74778_a(String key, String value) { func_218657_a(key, StringNBT.func_229705_a_(value)); }
	public boolean func_74764_b(String key) { return tags.containsKey(key); }
	public byte func_150299_b(String key) { return tags.containsKey(key) ? tags.get(key).func_74732_a() : 0; }
	public void func_82580_o(String key) { tags.remove(key); }
	/**
	 * Type 99 matches nothing here; in Minecraft it matches any numeric tag.
	 */
	public boolean func_150297_b(String key, int type) { return func_150299_b(key) == type; }
	private Number number(String key) { return tags.get(key) instanceof NumberNBT ? ((NumberNBT) tags.get(key)).value : 0; }
	public short func_74765_d(String key) { return number(key).shortValue(); }
	public int func_74762_e(String key) { return number(key).intValue(); }
	public long func_74763_f(String key) { return number(key).longValue(); }
	public String func_74779_i(String key) { return tags.get(key) instanceof StringNBT ? tags.get(key).func_150285_a_() : ""; }
	public CompoundNBT func_74775_l(String key) { return tags.get(key) instanceof CompoundNBT ? (CompoundNBT) tags.get(key) : new CompoundNBT(); }

	public ListNBT func_150295_c(String key, int type)
	{
		INBT tag = tags.get(key);
		return tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).type == type) ? (ListNBT) tag : new ListNBT();
	}

	@Override
	public CompoundNBT func_74737_b()
	{
		CompoundNBT copy = new CompoundNBT();
		tags.forEach((key, tag) -> copy.tags.put(key, tag.func_74737_b()));
		return copy;
	}

	@Override public boolean equals(Object o) { return o instanceof CompoundNBT && ((CompoundNBT) o).tags.equals(tags); }
	@Override public int hashCode() { return tags.hashCode(); }
}
