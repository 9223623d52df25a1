// Stand-in for Minecraft 1.16.5's TranslationTextComponent: English from the classpath's en_us.json files.
package net.minecraft.util.text;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

import com.google.gson.*;

public class TranslationTextComponent extends TextComponent
{
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
	private static Map<String, String> english;
	private final String key;
	private final Object[] args;

	public TranslationTextComponent(String key, Object... args)
	{
		this.key = key;
		this.args = args;
	}

	public String func_150268_i() { return key; }
	public Object[] func_150271_j() { return args; }

	@Override
	public String func_150261_e()
	{
		Matcher matcher = ARG.matcher(translate(key));
		StringBuffer text = new StringBuffer();
		for (int next = 0; matcher.find(); )
		{
			Object arg = "%";
			if (!matcher.group(2).equals("%"))
			{
				int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
				arg = index >= 0 && index < args.length ? args[index] : matcher.group();
			}
			matcher.appendReplacement(text, Matcher.quoteReplacement(arg instanceof ITextComponent ? ((ITextComponent) arg).getString() : String.valueOf(arg)));
		}
		return matcher.appendTail(text).toString();
	}

	private static synchronized String translate(String key)
	{
		if (english == null)
		{
			english = new HashMap<>();
			// Only these three namespaces' English files are read, so every other key comes back
			// as itself, whatever language Minecraft would use.
			for (String namespace : new String[] { "minecraft", "endertanks", "waila" })
			{
				try
				{
					for (URL file : Collections.list(TranslationTextComponent.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json")))
						try (Reader reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))
						{
							for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) english.put(entry.getKey(), entry.getValue().getAsString());
						}
				}
				catch (IOException e)
				{
					throw new UncheckedIOException(e);
				}
			}
		}
		return english.getOrDefault(key, key);
	}
}
