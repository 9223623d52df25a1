// Stand-in for The One Probe's API (The One Probe cannot be had here).
package mcjty.theoneprobe.api;

public interface ITheOneProbe
{
	void registerProvider(IProbeInfoProvider provider);
	/** Returns the id elements of this kind carry. */
	int registerElementFactory(IElementFactory factory);
}
