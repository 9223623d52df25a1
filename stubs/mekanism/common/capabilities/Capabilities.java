// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.common.capabilities;

import net.minecraftforge.common.capabilities.Capability;

import mekanism.api.chemical.gas.IGasHandler;
import mekanism.api.chemical.infuse.IInfusionHandler;
import mekanism.api.chemical.pigment.IPigmentHandler;
import mekanism.api.chemical.slurry.ISlurryHandler;

public class Capabilities
{
	public static final Capability<IGasHandler> GAS_HANDLER_CAPABILITY = new Capability<>(IGasHandler.class);
	public static final Capability<IInfusionHandler> INFUSION_HANDLER_CAPABILITY = new Capability<>(IInfusionHandler.class);
	public static final Capability<IPigmentHandler> PIGMENT_HANDLER_CAPABILITY = new Capability<>(IPigmentHandler.class);
	public static final Capability<ISlurryHandler> SLURRY_HANDLER_CAPABILITY = new Capability<>(ISlurryHandler.class);
}
