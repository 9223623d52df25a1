/*
 * Wires up optional integrations. init first calls each tank type's static init method
 * reflectively, which registers the storage types, and then sends The One Probe messages only when
 * that mod is loaded.
 */
package dallelin.endertanks.modintegration;

import net.minecraftforge.fml.ModList;

import dallelin.endertanks.EnderTanks;

public class ModIntegration
{
	public final static ModIntegration INSTANCE = new ModIntegration();

	private final static String BASE = "dallelin.endertanks.modintegration.";
	private final static ClassLoader LOADER = EnderTanks.class.getClassLoader();

	public void init()
	{
		loadAPIs();
		sendComms();
	}

	private void loadAPIs()
	{
		loadAPI("handlers.TypeFluid", "init");
		loadAPI("handlers.mekanism.TypeGas", "init");
		loadAPI("handlers.mekanism.TypeInfusion", "init");
		loadAPI("handlers.mekanism.TypePigment", "init");
		loadAPI("handlers.mekanism.TypeSlurry", "init");
	}

	// Loaded reflectively so that a missing optional mod is silently skipped
	private void loadAPI(String name, String method)
	{
		try { LOADER.loadClass(BASE + name).getMethod(method).invoke(null); }
		catch (Throwable e) { }
	}

	private void sendComms()
	{
		// The isLoaded check keeps the probe class from being loaded at all when The One Probe is
		// absent.
		if (ModList.get().isLoaded("theoneprobe")) sendIsolatedComms("theoneprobe.TheOneProbe_Active");
	}

	private void sendIsolatedComms(String name)
	{
		// As in loadAPI, any failure is swallowed and startup carries on.
		try { LOADER.loadClass(BASE + name).getMethod("sendComms").invoke(null); }
		catch (Throwable e) { }
	}
}
