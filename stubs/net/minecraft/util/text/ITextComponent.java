// Stand-in for Minecraft 1.16.5's ITextComponent, with its JSON Serializer.
package net.minecraft.util.text;

import java.util.*;

import com.google.gson.*;

public interface ITextComponent
{
	String getString();
	String func_150261_e();
	List<ITextComponent> func_150253_a();

	class Serializer
	{
		public static String func_150696_a(ITextComponent component) { return toTree(component).toString(); }
		public static IFormattableTextComponent func_240643_a_(String json) { return fromTree(JsonParser.parseString(json)); }

		private static JsonElement toTree(ITextComponent component)
		{
			JsonObject json = new JsonObject();
			if (component instanceof TranslationTextComponent)
			{
				TranslationTextComponent translation = (TranslationTextComponent) component;
				json.addProperty("translate", translation.func_150268_i());
				JsonArray with = new JsonArray();
				for (Object arg : translation.func_150271_j()) with.add(arg instanceof ITextComponent ? toTree((ITextComponent) arg) : new JsonPrimitive(String.valueOf(arg)));
				if (with.size() > 0) json.add("with", with);
			}
			else json.addProperty("text", component.func_150261_e());
			if (component instanceof TextComponent && ((TextComponent) component).color != null) json.addProperty("color", ((TextComponent) component).color.jsonKey());
			JsonArray extra = new JsonArray();
			for (ITextComponent sibling : component.func_150253_a()) extra.add(toTree(sibling));
			if (extra.size() > 0) json.add("extra", extra);
			return json;
		}

		private static IFormattableTextComponent fromTree(JsonElement element)
		{
			IFormattableTextComponent component;
			if (element.isJsonPrimitive()) return new StringTextComponent(element.getAsString());
			if (element.isJsonArray())
			{
				// An array becomes an empty text holding every element as a sibling, unlike
				// Minecraft, which makes the first element the parent.
				component = new StringTextComponent("");
				for (JsonElement part : element.getAsJsonArray()) component.func_230529_a_(fromTree(part));
				return component;
			}
			JsonObject json = element.getAsJsonObject();
			if (json.has("translate"))
			{
				List<Object> args = new ArrayList<>();
				for (JsonElement arg : json.has("with") ? json.getAsJsonArray("with") : new JsonArray()) args.add(arg.isJsonPrimitive() ? arg.getAsString() : fromTree(arg));
				component = new TranslationTextComponent(json.get("translate").getAsString(), args.toArray());
			}
			else component = new StringTextComponent(json.has("text") ? json.get("text").getAsString() : "");
			for (TextFormatting format : TextFormatting.values())
				if (format.isColor() && json.has("color") && json.get("color").getAsString().equals(format.jsonKey())) component.func_240699_a_(format);
			for (JsonElement sibling : json.has("extra") ? json.getAsJsonArray("extra") : new JsonArray()) component.func_230529_a_(fromTree(sibling));
			return component;
		}
	}
}
