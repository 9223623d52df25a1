// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common.network;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;

public abstract class PacketBase
{
	public abstract void handleClientSide(PlayerEntity player);
	public abstract void handleServerSide(PlayerEntity player);
	public static void writeString(PacketBuffer buffer, String text) { buffer.func_180714_a(text); }
	public static String readString(PacketBuffer buffer) { return buffer.func_150789_c(32767); }
}
