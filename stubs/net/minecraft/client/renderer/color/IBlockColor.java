// Stand-in for Minecraft 1.16.5's IBlockColor.
package net.minecraft.client.renderer.color;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public interface IBlockColor
{
	int getColor(BlockState state, IBlockDisplayReader world, BlockPos pos, int tintIndex);
}
