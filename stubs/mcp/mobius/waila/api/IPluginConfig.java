// Stand-in for Jade's (Waila) API (Jade cannot be had here).
package mcp.mobius.waila.api;

import net.minecraft.util.ResourceLocation;

public interface IPluginConfig
{
	boolean get(ResourceLocation key);
}
