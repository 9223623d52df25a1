// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.common.integration.lookingat;

import net.minecraft.tileentity.TileEntity;

public class LookingAtUtils
{
	/**
	 * Adds nothing here, unlike Mekanism.
	 */
	public static void addInfo(LookingAtHelper info, TileEntity tile, boolean displayTanks, boolean displayFluidTanks)
	{
	}
}
