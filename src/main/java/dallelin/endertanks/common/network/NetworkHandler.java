/*
 * Holds one pipeline for the mod's network channel, built by initialise with protocol "1.0.0". The
 * static sendToPlayer helper uses that instance, so initialise must run before any packet is sent.
 */
package dallelin.endertanks.common.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import dallelin.core.common.network.PacketBase;
import dallelin.core.common.network.PacketPipeline;

public class NetworkHandler extends PacketPipeline
{
	private static NetworkHandler INSTANCE;

	public static void initialise(String modid) { INSTANCE = new NetworkHandler(modid, "1.0.0"); }

	private NetworkHandler(String modid, String protocol) { super(modid, protocol); }

	@Override
	public void registerPackets(SimpleChannel wrapper)
	{
		int index = 0;
		// Discriminators count up from 0 in registration order, so both sides must register the
		// same packets in the same order.
		wrapper.registerMessage(index++, PacketTankInfo.class, PacketTankInfo::writeData, PacketTankInfo::readData, PacketPipeline::onMessage);
	}

	public static void sendToPlayer(PacketBase packet, ServerPlayerEntity player)
	{
		INSTANCE.sendPacketToPlayer(packet, player);
	}
}
