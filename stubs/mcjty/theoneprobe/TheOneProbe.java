// Stand-in for The One Probe mod (The One Probe cannot be had here).
package mcjty.theoneprobe;

import java.util.*;
import java.util.function.Function;

import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import mcjty.theoneprobe.api.*;

@Mod("theoneprobe")
public class TheOneProbe implements ITheOneProbe
{
	public static final List<IProbeInfoProvider> PROVIDERS = new ArrayList<>();
	public static final List<IElementFactory> FACTORIES = new ArrayList<>();

	public TheOneProbe()
	{
		FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processMessages);
	}

	private void processMessages(InterModProcessEvent event)
	{
		InterModComms.getMessages("theoneprobe").filter(msg -> msg.getMethod().equals("getTheOneProbe"))
			.forEach(msg -> msg.<Function<ITheOneProbe, Void>>getMessageSupplier().get().apply(this));
	}

	@Override public void registerProvider(IProbeInfoProvider provider) { PROVIDERS.add(provider); }

	@Override
	public int registerElementFactory(IElementFactory factory)
	{
		FACTORIES.add(factory);
		return FACTORIES.size() - 1;
	}
}
