/*
 * Carries an array of text components from server to client, where the client hands them to its
 * event handler for delayed display. writeData puts a length prefix followed by each component's
 * serialised string, and readData rebuilds the array in that same order. The server-side handler
 * does nothing.
 */
package dallelin.endertanks.common.network;

import java.util.Arrays;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import dallelin.core.common.network.PacketBase;
import dallelin.endertanks.client.misc.EventHandlerClient;

public class PacketTankInfo extends PacketBase
{
	private final ITextComponent[] info;

	public PacketTankInfo(ITextComponent... info)
	{
		this.info = info;
	}

	public static void writeData(PacketTankInfo message, PacketBuffer buffer)
	{
		buffer.func_150787_b(message.info.length);
		// The order matters, because readData fills the array index by index from these strings.
		Arrays.stream(message.info).forEach(txt -> writeString(buffer, ITextComponent.Serializer.func_150696_a(txt)));
	}

	public static PacketTankInfo readData(PacketBuffer buffer)
	{
		// The count comes from the wire; each string takes at least one byte, so a count beyond the
		// bytes left is refused before the array is made.
		int count = buffer.func_150792_a();
		if (count > buffer.readableBytes()) throw new IndexOutOfBoundsException("PacketTankInfo count " + count);
		ITextComponent[] info = new ITextComponent[count];

		for (int i = 0; i < count; i++)
			info[i] = ITextComponent.Serializer.func_240643_a_(readString(buffer));

		return new PacketTankInfo(info);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void handleClientSide(PlayerEntity player)
	{
		// The array is passed on as received, with no copy.
		EventHandlerClient.setDelayedMessage(info);
	}

	@Override
	public void handleServerSide(PlayerEntity player) {}
}
