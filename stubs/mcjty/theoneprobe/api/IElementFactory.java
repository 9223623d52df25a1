// Stand-in for The One Probe's API (The One Probe cannot be had here).
package mcjty.theoneprobe.api;

import net.minecraft.network.PacketBuffer;

public interface IElementFactory
{
	IElement createElement(PacketBuffer buffer);
}
