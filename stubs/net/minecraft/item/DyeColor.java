// Stand-in for Minecraft 1.16.5's DyeColor, the 16 dye colours.
package net.minecraft.item;

public enum DyeColor
{
	WHITE(0xF9FFFE), ORANGE(0xF9801D), MAGENTA(0xC74EBD), LIGHT_BLUE(0x3AB3DA), YELLOW(0xFED83D), LIME(0x80C71F), PINK(0xF38BAA), GRAY(0x474F52),
	LIGHT_GRAY(0x9D9D97), CYAN(0x169C9C), PURPLE(0x8932B8), BLUE(0x3C44AA), BROWN(0x835432), GREEN(0x5E7C16), RED(0xB02E26), BLACK(0x1D1D21);

	private final int colorValue;

	DyeColor(int colorValue) { this.colorValue = colorValue; }
	/** The colour of id 0..15; white for any other id. */
	public static DyeColor func_196056_a(int id) { return id >= 0 && id < 16 ? values()[id] : WHITE; }
	public int func_196059_a() { return ordinal(); }
	/** The colour's name, e.g. "light_blue". */
	public String func_176762_d() { return name().toLowerCase(java.util.Locale.ROOT); }
	/** RGB as 0xRRGGBB. */
	public int func_196057_c() { return colorValue; }
}
