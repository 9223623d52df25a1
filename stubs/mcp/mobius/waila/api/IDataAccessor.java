// Stand-in for Jade's (Waila) API (Jade cannot be had here).
package mcp.mobius.waila.api;

import net.minecraft.nbt.CompoundNBT;

public interface IDataAccessor
{
	CompoundNBT getServerData();
}
