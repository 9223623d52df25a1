package dallelin.endertanks.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.capability.IFluidHandler;

/**
 * Storage types a tank can hold. A handler is keyed by the class name of the type it serves, so a
 * capability and its class give the same key.
 */
public class HandlerRegistry
{
	public interface ITankHandlerProvider<T>
	{
		ITankHandler<T> create(IEnderTankInfo tank);
	}

	/**
	 * Kept in registration order, which is the order a comparator cycles through. Registering a key
	 * again replaces its provider but keeps its place.
	 */
	private static final Map<String, ITankHandlerProvider<?>> PROVIDERS = new LinkedHashMap<>();
	/**
	 * Handed out by getProviders, so adding a handler must go through register and its null
	 * checks.
	 */
	private static final Map<String, ITankHandlerProvider<?>> PROVIDERS_VIEW = Collections.unmodifiableMap(PROVIDERS);

	public static <T> void register(Capability<T> capability, ITankHandlerProvider<T> provider)
	{
		// A capability that was never injected (its mod is absent) is null and is skipped.
		if (capability != null && provider != null)
			PROVIDERS.put(getKey(capability), provider);
	}

	public static String getKey(Capability<?> capability)
	{
		return capability != null ? capability.getName() : null;
	}

	public static String getKey(Class<?> type)
	{
		return type != null ? type.getName() : null;
	}

	/** The fluid handler's key */
	public static String getDefaultKey()
	{
		return getKey(IFluidHandler.class);
	}

	/**
	 * A read-only live view: later registrations show up in it, in registration order, which the
	 * pump also follows.
	 */
	public static Map<String, ITankHandlerProvider<?>> getProviders()
	{
		return PROVIDERS_VIEW;
	}

	/** Null when no provider is registered for the key */
	public static ITankHandler<?> createHandlerFor(String key, IEnderTankInfo tank)
	{
		ITankHandlerProvider<?> provider = key != null ? PROVIDERS.get(key) : null;
		// The provider is called on every call and nothing is cached here; keeping the handler is
		// up to the caller.
		return provider != null ? provider.create(tank) : null;
	}
}
