// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.rgb16;

public class RGB16Helper
{
	/** A 16-colour index (dye id in the low 4 bits) to the dye id 0..15. */
	public static int getSimpleColor(short rgb16) { return rgb16 & 15; }
}
