package dallelin.endertanks;

import java.util.ArrayList;

import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;

import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.crafting.EnderRecipe;
import dallelin.endertanks.common.item.ItemBlockEnderTank;
import dallelin.endertanks.common.item.ItemEnderBucket;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

/**
 * Shared state filled while the mod loads and read by blocks, items and rendering.
 */
public class Values
{
	/** The game folder, set at common setup */
	public static String minecraftDir;

	/** Band colours, white (0) to black (15), filled from the client config */
	public static int[] colorValues = new int[16];

	// Upgrade items, filled from the config by Configuration.processTagLists
	public static final ArrayList<Item> listPersonal = new ArrayList<>();
	public static final ArrayList<Item> listTeam = new ArrayList<>();
	/**
	 * A _Single item must also pass tank.applyItem before it is taken; a _Multi item needs no such
	 * check.
	 */
	public static final ArrayList<Item> listSmallCap_Multi = new ArrayList<>();
	public static final ArrayList<Item> listLargeCap_Multi = new ArrayList<>();
	public static final ArrayList<Item> listPump_Multi = new ArrayList<>();
	public static final ArrayList<Item> listSmallCap_Single = new ArrayList<>();
	public static final ArrayList<Item> listLargeCap_Single = new ArrayList<>();
	public static final ArrayList<Item> listPump_Single = new ArrayList<>();

	// Registered by EnderTanks' registry event handlers
	public static BlockEnderTank blockEnderTank;
	public static TileEntityType<TileEntityEnderTank> tileEnderTank;
	public static ItemBlockEnderTank itemEnderTank;
	public static ItemEnderBucket itemEnderBucket;

	public static class Recipe
	{
		public static EnderRecipe.Serializer crafting;
	}
}
