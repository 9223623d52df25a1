// Stand-in for Minecraft 1.16.5's DyeItem.
package net.minecraft.item;

public class DyeItem extends Item
{
	private final DyeColor color;

	public DyeItem(DyeColor color, Item.Properties properties) { super(properties); this.color = color; }
	public DyeColor func_195962_g() { return color; }
}
