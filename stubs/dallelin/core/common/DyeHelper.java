// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import net.minecraft.item.*;

public class DyeHelper
{
	public static DyeColor getDyeColor(Item item) { return item instanceof DyeItem ? ((DyeItem) item).func_195962_g() : null; }
}
