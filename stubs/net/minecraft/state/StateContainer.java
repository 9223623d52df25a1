// Stand-in for Minecraft 1.16.5's StateContainer.
package net.minecraft.state;

import java.util.*;
import java.util.function.BiFunction;
import com.google.common.collect.ImmutableMap;

public class StateContainer<O, S>
{
	private final O owner;
	private final BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory;
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
	private final S baseState;

	private StateContainer(O owner, List<Property<?>> properties, BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory)
	{
		this.owner = owner;
		this.factory = factory;
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : properties) values.put(property, property.func_177700_c().iterator().next());
		baseState = get(values);
	}

	public S func_177621_b() { return baseState; }
	/**
	 * Minecraft instead builds every state when the container is created.
	 */
	public S get(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(ImmutableMap.copyOf(values), v -> factory.apply(owner, ImmutableMap.copyOf(v))); }

	public static class Builder<O, S>
	{
		private final O owner;
		private final List<Property<?>> properties = new ArrayList<>();

		public Builder(O owner) { this.owner = owner; }
		/**
		 * Minecraft's builder rejects a repeated property name; this one accepts it.
		 */
		public Builder<O, S> func_206894_a(Property<?>... added) { properties.addAll(Arrays.asList(added)); return this; }
		public StateContainer<O, S> create(BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) { return new StateContainer<>(owner, properties, factory); }
	}
}
