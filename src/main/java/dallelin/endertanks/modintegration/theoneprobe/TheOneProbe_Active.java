package dallelin.endertanks.modintegration.theoneprobe;

import java.util.function.Function;

import mcjty.theoneprobe.api.ITheOneProbe;

import net.minecraftforge.fml.InterModComms;

/**
 * Only loaded when The One Probe is present. The probe answers the message by calling the function
 * with its API, which registers the provider and the element factory.
 */
public class TheOneProbe_Active
{
	public static void sendComms()
	{
		// The supplier returns the function, and the probe calls it once with its API.
		InterModComms.sendTo("theoneprobe", "getTheOneProbe", () -> (Function<ITheOneProbe, Void>) probe ->
		{
			// The provider is registered before the factory, so both exist before the id is
			// stored.
			probe.registerProvider(OneProbeDataProvider.INSTANCE);
			// Elements name this id, so the client rebuilds them with the factory.
			OneProbeDataProvider.INSTANCE.factoryId = probe.registerElementFactory(new OneProbeDataProvider.ElementFactoryTankInfo());
			// A Function to Void has nothing to return but null.
			return null;
		});
	}
}
