package dallelin.endertanks.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.tuple.Triple;

import dallelin.core.common.IColored;
import dallelin.endertanks.EnderTanks;
import dallelin.endertanks.Values;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

@OnlyIn(Dist.CLIENT)
public class RenderRegistry
{
	/**
	 * Item model properties (item, property name, getter). Items add to it while they are built;
	 * setupLater registers them under the mod's namespace.
	 */
	public static final List<Triple<Item, String, IItemPropertyGetter>> OVERRIDES = new ArrayList<>();

	public static void setupNow()
	{
		RenderTypeLookup.setRenderLayer(Values.blockEnderTank, RenderType.func_228643_e_());
	}

	public static void setupLater()
	{
		// An item added to OVERRIDES after this loop has run is never registered.
		for (Triple<Item, String, IItemPropertyGetter> entry : OVERRIDES)
			ItemModelsProperties.func_239418_a_(entry.getLeft(), new ResourceLocation(EnderTanks.MOD_ID, entry.getMiddle()), entry.getRight());

		// Tank items are coloured by their code through IColored.
		Minecraft.func_71410_x().getItemColors().func_199877_a((stack, tint) -> Values.itemEnderTank.getColorFor(IColored.Data.of(stack), tint), Values.itemEnderTank);

		// Tint indices 1 to 3 are the three rings, coloured by code characters 0 to 2 of the tile.
		Minecraft.func_71410_x().func_184125_al().func_186722_a((state, world, pos, tint) ->
		{
			// Without a world or position there is no tile, so every tint is white.
			TileEntity tile = world != null && pos != null ? world.func_175625_s(pos) : null;
			if (tint > 0 && tint < 4 && tile instanceof TileEntityEnderTank)
			{
				// A character that is not a hex digit gives -1 and falls through to white.
				int value = Character.digit(((TileEntityEnderTank)tile).getCode().charAt(tint-1), 16);
				if (value >= 0) return Values.colorValues[value];
			}
			return 0xFFFFFF;
		}, Values.blockEnderTank);
	}
}
