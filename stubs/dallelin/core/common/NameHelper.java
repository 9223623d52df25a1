// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.common;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class NameHelper
{
	public static String getDisplayNameFor(String uuid)
	{
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null) return uuid;

		try
		{
			ServerPlayerEntity player = server.func_184103_al().func_177451_a(UUID.fromString(uuid));
			return player == null ? uuid : player.func_200200_C_().getString();
		}
		catch (IllegalArgumentException e)
		{
			return uuid;
		}
	}
}
