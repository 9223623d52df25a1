// Stand-in for Jade's (Waila) API (Jade cannot be had here).
package mcp.mobius.waila.api;

public interface IWailaPlugin
{
	void register(IRegistrar registrar);
}
