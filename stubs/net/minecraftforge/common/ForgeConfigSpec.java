// Stand-in for Forge 36's ForgeConfigSpec (typed config values over a night-config TOML config).
package net.minecraftforge.common;

import java.util.*;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec
{
	private final List<ConfigValue<?>> values;
	private final Map<String, String> sectionComments;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<String, String> sectionComments) { this.values = values; this.sectionComments = sectionComments; }

	public boolean setConfig(CommentedConfig data)
	{
		config = data;
		Map<String, Object> kept = new LinkedHashMap<>();
		// A value already in the file is kept even if invalid, unlike Forge, which resets it to
		// its default on load; here only get falls back to the default.
		for (ConfigValue<?> v : values) kept.put(v.path, data.contains(v.path) ? data.get(v.path) : v.def);
		boolean added = !values.stream().allMatch(v -> data.contains(v.path));
		data.clear();
		kept.forEach(data::set);
		for (ConfigValue<?> v : values) if (v.comment != null) data.setComment(v.path, v.comment);
		sectionComments.forEach(data::setComment);
		return added;
	}

	public static class Builder
	{
		private final List<String> path = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<String, String> sections = new LinkedHashMap<>();
		private String comment;

		public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }
		public Builder pop() { path.remove(path.size() - 1); return this; }
		public BooleanValue define(String name, boolean def) { return add(new BooleanValue(key(name), def, comment)); }

		public Builder push(String name)
		{
			path.add(name);
			if (comment != null) sections.put(String.join(".", path), comment);
			comment = null;
			return this;
		}

		public IntValue defineInRange(String name, int def, int min, int max)
		{
			String range = "Range: " + min + " ~ " + max;
			return add(new IntValue(key(name), def, comment == null ? range : comment + "\n" + range, min, max));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> elementValidator)
		{
			// A list with any bad element yields the whole default here, while Forge removes just
			// the bad elements and falls back to the default only when none remain.
			return add(new ConfigValue<List<? extends T>>(key(name), def, comment, o -> o instanceof List && ((List<?>)o).stream().allMatch(elementValidator)));
		}

		public ForgeConfigSpec build()
		{
			ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(sections));
			values.forEach(v -> v.spec = spec);
			return spec;
		}

		private String key(String name) { return path.isEmpty() ? name : String.join(".", path) + "." + name; }

		private <V extends ConfigValue<?>> V add(V value)
		{
			values.add(value);
			comment = null;
			return value;
		}
	}

	public static class ConfigValue<T>
	{
		final String path, comment;
		final T def;
		private final Predicate<Object> valid;
		ForgeConfigSpec spec;

		ConfigValue(String path, T def, String comment, Predicate<Object> valid) { this.path = path; this.def = def; this.comment = comment; this.valid = valid; }
		public void set(T value) { spec.config.set(path, value); }
		@SuppressWarnings("unchecked")
		T convert(Object o) { return (T)o; }

		public T get()
		{
			Object o = spec == null || spec.config == null ? null : spec.config.get(path);
			return o != null && valid.test(o) ? convert(o) : def;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean>
	{
		BooleanValue(String path, boolean def, String comment) { super(path, def, comment, o -> o instanceof Boolean); }
	}

	public static class IntValue extends ConfigValue<Integer>
	{
		IntValue(String path, int def, String comment, int min, int max)
		{
			super(path, def, comment, o -> o instanceof Number && ((Number)o).longValue() >= min && ((Number)o).longValue() <= max);
		}

		@Override Integer convert(Object o) { return ((Number)o).intValue(); }
	}
}
