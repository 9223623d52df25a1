// Stand-in for Minecraft 1.16.5's ItemGroup, a creative tab.
package net.minecraft.item;

public class ItemGroup
{
	public static final ItemGroup field_78026_f = new ItemGroup("misc");
	public static final ItemGroup field_78027_g = new ItemGroup("search");

	/**
	 * The label is ignored in this stub.
	 */
	public ItemGroup(String label) {}
}
