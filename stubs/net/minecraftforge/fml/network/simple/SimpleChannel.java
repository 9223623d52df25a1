// Stand-in for Forge 36's SimpleChannel (each packet is encoded, decoded and handled at once).
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.*;

public class SimpleChannel
{
	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler)
	{
		messages.put(type, new Message<>(index, encoder, decoder, handler));
	}

	/**
	 * Ignores the target and runs the message at once through its own encoder, decoder and handler
	 * with a null sender, whereas Forge sends it to the players the target names.
	 */
	public void send(PacketDistributor.PacketTarget target, Object message) { deliver(message, NetworkDirection.PLAY_TO_CLIENT, null); }

	@SuppressWarnings("unchecked")
	private <MSG> void deliver(MSG message, NetworkDirection direction, ServerPlayerEntity sender)
	{
		Message<MSG> m = (Message<MSG>)messages.get(message.getClass());
		PacketBuffer buffer = new PacketBuffer();
		buffer.func_150787_b(m.index);
		m.encoder.accept(message, buffer);
		buffer.func_150792_a();
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		m.handler.accept(m.decoder.apply(buffer), () -> context);
	}

	private static class Message<MSG>
	{
		final int index;
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

		Message(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler)
		{
			this.index = index;
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}
	}
}
