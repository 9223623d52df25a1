// Stand-in for Minecraft 1.16.5's ListNBT, a list of tags of one type.
package net.minecraft.nbt;

import java.util.*;

/**
 * Removing elements throws UnsupportedOperationException here; Minecraft's list removes them and
 * resets its type once empty.
 */
public class ListNBT extends AbstractList<INBT> implements INBT
{
	private final List<INBT> tags = new ArrayList<>();
	byte type;

	@Override public byte func_74732_a() { return 9; }
	@Override public String func_150285_a_() { return toString(); }
	@Override public INBT get(int index) { return tags.get(index); }
	@Override public int size() { return tags.size(); }
	@Override public INBT set(int index, INBT tag) { return tags.set(index, checkType(tag)); }
	@Override public void add(int index, INBT tag) { tags.add(index, checkType(tag)); }

	@Override
	public ListNBT func_74737_b()
	{
		ListNBT copy = new ListNBT();
		for (INBT tag : tags) copy.add(tag.func_74737_b());
		return copy;
	}

	private INBT checkType(INBT tag)
	{
		if (tags.isEmpty()) type = tag.func_74732_a();
		else if (tag.func_74732_a() != type) throw new UnsupportedOperationException();
		return tag;
	}

	public CompoundNBT func_150305_b(int index)
	{
		INBT tag = index >= 0 && index < size() ? tags.get(index) : null;
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

}
