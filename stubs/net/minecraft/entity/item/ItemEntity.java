// Stand-in for Minecraft 1.16.5's ItemEntity, a dropped stack.
package net.minecraft.entity.item;

import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity
{
	private final ItemStack stack;

	/**
	 * Coordinates are ignored here, unlike the game.
	 */
	public ItemEntity(World world, double x, double y, double z, ItemStack stack) { super(world, "item", UUID.randomUUID()); this.stack = stack; }
	public ItemStack func_92059_d() { return stack; }
}
