// Stand-in for Minecraft 1.16.5's IItemPropertyGetter.
package net.minecraft.item;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;

public interface IItemPropertyGetter
{
	float call(ItemStack stack, ClientWorld world, LivingEntity entity);
}
