// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.*;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public abstract class PacketPipeline
{
	private final SimpleChannel channel;

	public PacketPipeline(String modid, String protocol)
	{
		channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(modid, "main"), () -> protocol, protocol::equals, protocol::equals);
		registerPackets(channel);
	}

	public abstract void registerPackets(SimpleChannel channel);

	public static <T extends PacketBase> void onMessage(T msg, Supplier<NetworkEvent.Context> ctx)
	{
		NetworkEvent.Context context = ctx.get();
		if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT) context.enqueueWork(() -> msg.handleClientSide(Minecraft.func_71410_x().field_71439_g));
		else context.enqueueWork(() -> msg.handleServerSide(context.getSender()));
		context.setPacketHandled(true);
	}

	public void sendPacketToPlayer(PacketBase packet, ServerPlayerEntity player) { channel.send(PacketDistributor.PLAYER.with(() -> player), packet); }
}
