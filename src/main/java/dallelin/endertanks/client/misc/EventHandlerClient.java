package dallelin.endertanks.client.misc;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import dallelin.endertanks.Configuration;

/**
 * Shows multi-line tank info on the action bar, one line at a time.
 */
@OnlyIn(Dist.CLIENT)
public class EventHandlerClient
{
	private static ITextComponent[] lines;
	private static int nextLine;
	/**
	 * Zero means the next line is due at once.
	 */
	private static long nextTime;

	/**
	 * A new message replaces one still showing. Its first line is shown on the next tick.
	 */
	public static void setDelayedMessage(ITextComponent[] message)
	{
		nextLine = 0;
		nextTime = 0;
		lines = message;
	}

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		ITextComponent[] message = lines;
		// Only the END phase counts, so at most one line per tick, and none before nextTime.
		if (event.phase != TickEvent.Phase.END || message == null || System.currentTimeMillis() < nextTime) return;

		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		// No player to show it to, so the message is dropped.
		if (player == null || nextLine >= message.length)
		{
			lines = null;
			return;
		}

		player.func_146105_b(message[nextLine++], true);
		// nextTime is in milliseconds, since it is compared with currentTimeMillis.
		nextTime = System.currentTimeMillis() + Configuration.GENERAL.lineChangeDelay.get();
		// Cleared right after the last line, not a tick later.
		if (nextLine >= message.length) lines = null;
	}
}
