/*
 * Tracks which ender tank tile entities share each owner and code, holding them through weak
 * references so registration alone does not keep a tile alive. Tanks register with set and
 * unregister with clear; doBlockUpdate queues a pass on the server thread that sends block updates
 * to every live, loaded tank in the group and prunes dead entries.
 */
package dallelin.endertanks.common.misc;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Table;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import dallelin.endertanks.Values;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

public class LocationManager
{
	private static final Table<String, String, List<TileReference>> LOCATIONS = HashBasedTable.create();

	static void clear()
	{
		LOCATIONS.clear();
	}

	public static void set(String owner, String code, TileEntityEnderTank tile)
	{
		List<TileReference> list = LOCATIONS.get(owner, code);
		// There is no duplicate check, so registering the same tile twice adds two references.
		if (list == null) LOCATIONS.put(owner, code, list = new ArrayList<>());
		list.add(new TileReference(tile));
	}

	public static void clear(String owner, String code, TileEntityEnderTank tile)
	{
		List<TileReference> list = LOCATIONS.get(owner, code);
		if (list != null)
		{
			// The temporary reference matches by referent through TileReference.equals; only the
			// first match is removed, and the row is dropped once the group is empty.
			list.remove(new TileReference(tile));
			if (list.isEmpty()) LOCATIONS.remove(owner, code);
		}
	}

	public static void doBlockUpdate(String owner, String code)
	{
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		// Without a running server nothing is queued.
		if (server != null) server.execute(() -> preformBlockUpdate(owner, code));
	}

	private static void preformBlockUpdate(String owner, String code)
	{
		List<TileReference> locations = LOCATIONS.get(owner, code);

		if (locations != null && !locations.isEmpty())
		{
			// Iterates a copy so entries can be removed from the live list during the loop.
			Iterator<TileReference> iterator = ImmutableList.copyOf(locations).iterator();

			iterator.forEachRemaining(reference ->
			{
				TileEntityEnderTank tile = reference.get();

				if (tile == null || tile.func_145837_r() || !tile.func_145830_o())
					locations.remove(reference);
				else
				{
					World world = tile.func_145831_w();

					// Tanks at unloaded positions get no update but stay in the list.
					if (world.func_175667_e(tile.func_174877_v()))
					{
						world.func_195593_d(tile.func_174877_v(), Values.blockEnderTank);
						world.func_175666_e(tile.func_174877_v(), Values.blockEnderTank);
					}
				}
			});
		}

		if (locations == null || locations.isEmpty()) LOCATIONS.remove(owner, code);
	}

	private static class TileReference extends WeakReference<TileEntityEnderTank>
	{
		TileReference(TileEntityEnderTank referent)
		{
			super(referent);
		}

		@Override
		public boolean equals(Object object)
		{
			// The identity check lets a cleared reference still match itself, which the removal of
			// dead entries above relies on.
			if (object == this) return true;

			TileEntityEnderTank myTile = get();

			if (myTile != null)
			{
				if (object instanceof TileEntityEnderTank)
					return myTile.equals(object);
				if (object instanceof TileReference)
					return myTile.equals(((TileReference)object).get());
			}
			return false;
		}
	}
}
