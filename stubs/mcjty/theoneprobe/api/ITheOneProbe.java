// Stand-in for The One Probe's API (The One Probe cannot be had here).
package mcjty.theoneprobe.api;

public interface ITheOneProbe
{
	void registerProvider(IProbeInfoProvider provider);
	int registerElementFactory(IElementFactory factory);
}
