// Stand-in for Minecraft 1.16.5's DyeColor, the 16 dye colours.
package net.minecraft.item;

public enum DyeColor
{
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	public static DyeColor func_196056_a(int id) { return id >= 0 && id < 16 ? values()[id] : WHITE; }
	public int func_196059_a() { return ordinal(); }
	public String func_176762_d() { return name().toLowerCase(java.util.Locale.ROOT); }
}
