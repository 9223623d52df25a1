// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.common.integration.lookingat;

import net.minecraft.tileentity.TileEntity;

public class LookingAtUtils
{
	/** Mekanism's HUD tank lines (the mixin's target); nothing to show here. */
	public static void addInfo(LookingAtHelper info, TileEntity tile, boolean displayTanks, boolean displayFluidTanks)
	{
	}
}
