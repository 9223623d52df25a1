package dallelin.endertanks.api;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted on the Forge bus when saved tank data has a key with no registered handler.
 * DEFAULT keeps the data as it is, DENY drops it, and ALLOW loads it with the provider named by
 * setProviderKey.
 */
@Event.HasResult
public class MissingHandlerEvent extends Event
{
	private final String key;
	private final CompoundNBT data;
	/**
	 * Null until a listener sets it; only read for ALLOW.
	 */
	private String providerKey;

	public MissingHandlerEvent(String key, CompoundNBT data)
	{
		this.key = key;
		// Kept as given, so a listener that changes the tag changes the saved data.
		this.data = data;
	}

	public String getKey() { return key; }
	public CompoundNBT getData() { return data; }
	public String getProviderKey() { return providerKey; }
	public void setProviderKey(String providerKey) { this.providerKey = providerKey; }
}
