// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api;

public interface IContentsListener
{
	void onContentsChanged();
}
