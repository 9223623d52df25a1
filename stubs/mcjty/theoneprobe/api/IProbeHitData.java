// Stand-in for The One Probe's API (The One Probe cannot be had here).
package mcjty.theoneprobe.api;

import net.minecraft.util.math.BlockPos;

public interface IProbeHitData
{
	BlockPos getPos();
}
