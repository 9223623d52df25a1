// Stand-in for The One Probe's API (The One Probe cannot be had here).
package mcjty.theoneprobe.api;

public enum ProbeMode
{
	NORMAL, EXTENDED, DEBUG
}
