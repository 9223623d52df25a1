// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.rgb16;

import net.minecraft.entity.player.PlayerEntity;

public interface IRGB16_Tile
{
	RGB16 getRGB16(PlayerEntity player);
	boolean setRGB16(short rgb, PlayerEntity player);
}
