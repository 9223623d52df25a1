// Stand-in for Minecraft 1.16.5's TextFormatting, the colour and style codes.
package net.minecraft.util.text;

public enum TextFormatting
{
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE,
	OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

	boolean isColor() { return ordinal() < 16; }
	String jsonKey() { return name().toLowerCase(java.util.Locale.ROOT); }
}
