package dallelin.endertanks.common.misc;

import com.google.common.base.Strings;
import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.io.File;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import dallelin.endertanks.EnderTanks;
import dallelin.endertanks.Values;

/**
 * Keeps one EnderContainer per owner and code for the running server, and stores them all in one
 * compressed file in the world's save folder: owner -> code -> EnderContainer.save().
 */
public class TankHelper
{
	public static final TankHelper INSTANCE = new TankHelper();
	private static final String FILE_NAME = "EnderTanks.dat";

	/** Set by a container whenever its contents change; cleared once the file is written */
	public static boolean needsSaving = false;

	/**
	 * Row is owner, column is code. Guarded by the TankHelper class lock, which the static
	 * synchronized getTank takes too.
	 */
	private static final Table<String, String, EnderContainer> TANKS = HashBasedTable.create();

	/**
	 * The world is not needed, since every dimension shares the same tanks, so it may be null (an
	 * item's handler has none).
	 */
	public static synchronized EnderContainer getTank(World world, String owner, String code)
	{
		// Blank keys fall back to the public owner and the default code, as the stacks do.
		if (Strings.isNullOrEmpty(owner)) owner = "all";
		// E.g. getTank(null, null, null) gives the container of owner "all", code "000".
		if (Strings.isNullOrEmpty(code)) code = "000";

		EnderContainer tank = TANKS.get(owner, code);
		// Made on first request and kept, even while it stays empty.
		if (tank == null) TANKS.put(owner, code, tank = new EnderContainer(owner, code));
		return tank;
	}

	public void loadTankData()
	{
		synchronized (TankHelper.class)
		{
			// Cleared first, so tanks of a previous world never survive into this one.
			TANKS.clear();
			needsSaving = false;

			File file = getSaveFile();
			// Without a file the tanks start empty and nothing is due to be written.
			if (file == null || !file.exists()) return;

			try
			{
				CompoundNBT nbt = CompressedStreamTools.func_244263_a(file);

				for (String owner : nbt.func_150296_c())
				{
					CompoundNBT nbtOwner = nbt.func_74775_l(owner);

					for (String code : nbtOwner.func_150296_c())
						TANKS.put(owner, code, new EnderContainer(owner, code).load(nbtOwner.func_74775_l(code)));
				}

				// Written again at the next save, so data read in an old layout, or dropped on a
				// missing handler, is stored as it now is.
				needsSaving = true;
			}
			catch (Exception e)
			{
				EnderTanks.LOGGER.error("Could not read ender tank data from '{}'", file, e);
			}
		}
	}

	/** Every dimension posts a save; the file is written once per change */
	public void saveTankData(WorldEvent.Save event)
	{
		synchronized (TankHelper.class)
		{
			// Reset only after a successful write, so a failed write is tried again at the next
			// save.
			if (!needsSaving) return;

			File file = getSaveFile();
			if (file == null) return;

			CompoundNBT nbt = new CompoundNBT();

			for (Map.Entry<String, Map<String, EnderContainer>> owner : TANKS.rowMap().entrySet())
			{
				CompoundNBT nbtOwner = new CompoundNBT();

				// Tanks with nothing worth keeping are left out; they are made anew when asked for.
				for (Map.Entry<String, EnderContainer> tank : owner.getValue().entrySet())
				{
					CompoundNBT nbtTank = tank.getValue().save();
					// A container saving an empty tag is left out and made again on request.
					if (!nbtTank.isEmpty()) nbtOwner.func_218657_a(tank.getKey(), nbtTank);
				}

				if (!nbtOwner.isEmpty()) nbt.func_218657_a(owner.getKey(), nbtOwner);
			}

			try
			{
				// The world folder may not exist yet.
				file.getParentFile().mkdirs();
				CompressedStreamTools.func_244264_a(nbt, file);
				needsSaving = false;
			}
			catch (Exception e)
			{
				EnderTanks.LOGGER.error("Could not write ender tank data to '{}'", file, e);
			}
		}
	}

	/** The world's save has already run, so what is dropped here is on disk */
	public void unloadTankData()
	{
		synchronized (TankHelper.class)
		{
			TANKS.clear();
			needsSaving = false;
			LocationManager.clear();
		}
	}

	/** Null without a running server */
	private static File getSaveFile()
	{
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null)
		{
			EnderTanks.LOGGER.warn("No running server, ender tank data has no save folder");
			return null;
		}

		// The game folder is set at common setup; before that the loader's is used.
		String gameDir = Values.minecraftDir != null ? Values.minecraftDir : FMLPaths.GAMEDIR.get().toAbsolutePath().toString();
		// Built from the game folder and the server alone, so every dimension shares one file.
		return new File(gameDir + "/saves/" + server.func_240793_aU_().func_76065_j(), FILE_NAME);
	}
}
