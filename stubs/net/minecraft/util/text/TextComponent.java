// Stand-in for Minecraft 1.16.5's TextComponent, the base of text components: siblings and style.
package net.minecraft.util.text;

import java.util.*;

public abstract class TextComponent implements IFormattableTextComponent
{
	private final List<ITextComponent> siblings = new ArrayList<>();
	TextFormatting color;

	@Override public List<ITextComponent> func_150253_a() { return siblings; }

	@Override
	public String getString()
	{
		StringBuilder text = new StringBuilder(func_150261_e());
		for (ITextComponent sibling : siblings) text.append(sibling.getString());
		return text.toString();
	}

	@Override
	public IFormattableTextComponent func_230529_a_(ITextComponent sibling)
	{
		siblings.add(sibling);
		return this;
	}

	@Override
	public IFormattableTextComponent func_240699_a_(TextFormatting format)
	{
		// Bold, italic and other non-colour codes are dropped here, unlike Minecraft, whose style
		// keeps them.
		if (format == TextFormatting.RESET) color = null;
		else if (format.isColor()) color = format;
		return this;
	}
}
