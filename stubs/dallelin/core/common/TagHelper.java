// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import net.minecraft.item.Item;
import net.minecraft.tags.ItemTags;

public class TagHelper
{
	public static boolean isItemInTag(Item item, String tagName) { return ItemTags.func_199901_a(tagName).func_230235_a_(item); }
}
