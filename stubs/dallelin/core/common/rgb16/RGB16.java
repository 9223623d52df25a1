// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.rgb16;

public class RGB16
{
	public final String dyeName;

	public RGB16(String dyeName) { this.dyeName = dyeName; }
}
