// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api;

public enum AutomationType
{
	EXTERNAL, INTERNAL, MANUAL
}
