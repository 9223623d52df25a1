// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.rgb16;

public class RGB16Helper
{
	public static int getSimpleColor(short rgb16) { return rgb16 & 15; }
}
