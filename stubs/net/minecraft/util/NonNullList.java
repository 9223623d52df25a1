// Stand-in for Minecraft 1.16.5's NonNullList, a list that refuses null.
package net.minecraft.util;

import java.util.*;

/**
 * remove and clear throw UnsupportedOperationException here; Minecraft's remove works and clear
 * refills a sized list.
 */
public class NonNullList<E> extends AbstractList<E>
{
	private final List<E> list;

	private NonNullList(List<E> list) { this.list = list; }
	public static <E> NonNullList<E> func_191196_a() { return new NonNullList<>(new ArrayList<>()); }

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill)
	{
		Object[] elements = new Object[size];
		Arrays.fill(elements, Objects.requireNonNull(fill));
		return new NonNullList<>((List<E>) Arrays.asList(elements));
	}

	@Override public E get(int index) { return list.get(index); }
	@Override public E set(int index, E element) { return list.set(index, Objects.requireNonNull(element)); }
	@Override public void add(int index, E element) { list.add(index, Objects.requireNonNull(element)); }
	@Override public int size() { return list.size(); }
}
