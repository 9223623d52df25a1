// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import java.util.function.Supplier;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.capability.*;

public class CapabilityHelper<T>
{
	public static final CapabilityHelper<IFluidHandler> FLUIDS = new CapabilityHelper<>(() -> CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY);
	private final Supplier<Capability<T>> capability;

	private CapabilityHelper(Supplier<Capability<T>> capability) { this.capability = capability; }

	public T getHandler(TileEntity tile, Direction side)
	{
		return tile == null ? null : tile.getCapability(capability.get(), side).orElse(null);
	}
}
