// Stand-in for Forge 36's InterModComms (messages between mods).
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms
{
	private static final List<IMCMessage> MESSAGES = new ArrayList<>();

	public static boolean sendTo(String modId, String method, Supplier<?> thing) { return MESSAGES.add(new IMCMessage(sender(), modId, method, thing)); }
	/** Stand-in: drops undelivered messages (a new host start). */
	public static void clear() { MESSAGES.clear(); }

	/** Hands over (and removes) the messages sent to a mod. */
	public static Stream<IMCMessage> getMessages(String modId)
	{
		List<IMCMessage> out = new ArrayList<>();
		MESSAGES.removeIf(m -> m.modId.equals(modId) && out.add(m));
		return out.stream();
	}

	// The mod whose @Mod class shares a package with the first caller outside Forge.
	private static String sender()
	{
		for (StackTraceElement e : new Throwable().getStackTrace())
			for (Map.Entry<String, Class<?>> mod : ModList.get().mods.entrySet())
				if (!e.getClassName().startsWith("net.minecraftforge.") && e.getClassName().startsWith(mod.getValue().getPackage().getName() + ".")) return mod.getKey();
		return "minecraft";
	}

	public static class IMCMessage
	{
		private final String senderModId, modId, method;
		private final Supplier<?> thing;

		IMCMessage(String senderModId, String modId, String method, Supplier<?> thing) { this.senderModId = senderModId; this.modId = modId; this.method = method; this.thing = thing; }
		public String getSenderModId() { return senderModId; }
		public String getMethod() { return method; }
		@SuppressWarnings("unchecked")
		public <T> Supplier<T> getMessageSupplier() { return (Supplier<T>)thing; }
	}
}
