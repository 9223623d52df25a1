// Stand-in for Forge 36's ModConfig (a mod's TOML config file).
package net.minecraftforge.fml.config;

import java.io.*;
import java.nio.file.*;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.Event;

public class ModConfig
{
	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;
	private CommentedFileConfig data;

	public ModConfig(Type type, ForgeConfigSpec spec, String fileName) { this.type = type; this.spec = spec; this.fileName = fileName; }
	public Type getType() { return type; }
	public CommentedConfig getConfigData() { return data; }
	public void save() { data.save(); }

	public void load(Path configDir)
	{
		try
		{
			Files.createDirectories(configDir);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		// No file watcher and no autosave are set up, so disk edits apply only when reload is
		// called; Forge reloads on change.
		data = CommentedFileConfig.builder(configDir.resolve(fileName), TomlFormat.instance()).preserveInsertionOrder().sync().build();
		reload();
	}

	public void reload()
	{
		data.load();
		if (spec.setConfig(data)) data.save();
	}

	public enum Type { COMMON, CLIENT, SERVER }

	public static class ModConfigEvent extends Event
	{
		private final ModConfig config;

		public ModConfigEvent(ModConfig config) { this.config = config; }
		public ModConfig getConfig() { return config; }
	}

	public static class Loading extends ModConfigEvent
	{
		public Loading(ModConfig config) { super(config); }
	}

	public static class Reloading extends ModConfigEvent
	{
		public Reloading(ModConfig config) { super(config); }
	}
}
