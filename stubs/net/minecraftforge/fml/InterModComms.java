// Stand-in for Forge 36's InterModComms (messages between mods).
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms
{
	private static final List<IMCMessage> MESSAGES = new ArrayList<>();

	/**
	 * Queues the message and returns true even when no mod with that id is loaded, unlike Forge,
	 * which returns false and queues nothing.
	 */
	public static boolean sendTo(String modId, String method, Supplier<?> thing) { return MESSAGES.add(new IMCMessage(modId, method, thing)); }
	public static void clear() { MESSAGES.clear(); }

	public static Stream<IMCMessage> getMessages(String modId)
	{
		List<IMCMessage> out = new ArrayList<>();
		MESSAGES.removeIf(m -> m.modId.equals(modId) && out.add(m));
		return out.stream();
	}

	public static class IMCMessage
	{
		private final String modId, method;
		private final Supplier<?> thing;

		IMCMessage(String modId, String method, Supplier<?> thing) { this.modId = modId; this.method = method; this.thing = thing; }
		public String getMethod() { return method; }
		@SuppressWarnings("unchecked")
		public <T> Supplier<T> getMessageSupplier() { return (Supplier<T>)thing; }
	}
}
