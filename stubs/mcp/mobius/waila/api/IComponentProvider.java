// Stand-in for Jade's (Waila) API (Jade cannot be had here).
package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.util.text.ITextComponent;

public interface IComponentProvider
{
	default void appendBody(List<ITextComponent> tooltip, IDataAccessor accessor, IPluginConfig config) {}
}
