// Stand-in for The One Probe's API (The One Probe cannot be had here).
package mcjty.theoneprobe.apiimpl.providers;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import mcjty.theoneprobe.api.IProbeInfo;

public class DefaultProbeInfoProvider
{
	/**
	 * Adds nothing here; The One Probe shows the block's tanks.
	 */
	public void showTankInfo(IProbeInfo probeInfo, World world, BlockPos pos) {}
}
