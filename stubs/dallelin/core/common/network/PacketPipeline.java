// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.*;
import net.minecraftforge.fml.network.simple.SimpleChannel;

/** The mod's channel "modid:main"; a packet arrives at handleClientSide or handleServerSide. */
public abstract class PacketPipeline
{
	private final SimpleChannel channel;

	public PacketPipeline(String modid, String protocol)
	{
		this.channel = NetworkRegistry.newSimpleChannel(new ResourceLocation(modid, "main"), () -> protocol, protocol::equals, protocol::equals);
		registerPackets(this.channel);
	}

	public abstract void registerPackets(SimpleChannel channel);

	public static <T extends PacketBase> void onMessage(T msg, Supplier<NetworkEvent.Context> ctx)
	{
		NetworkEvent.Context context = ctx.get();
		if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT) context.enqueueWork(() -> msg.handleClientSide(Minecraft.func_71410_x().field_71439_g));
		else context.enqueueWork(() -> msg.handleServerSide(context.getSender()));
		context.setPacketHandled(true);
	}

	public void sendPacketToPlayer(PacketBase packet, ServerPlayerEntity player) { this.channel.send(PacketDistributor.PLAYER.with(() -> player), packet); }
	public void sendPacketToServer(PacketBase packet) { this.channel.sendToServer(packet); }
}
