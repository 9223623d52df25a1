package dallelin.endertanks.common.misc;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

import dallelin.core.common.NameHelper;
import dallelin.endertanks.common.tileentity.TileEntityEnderTank;

/**
 * Text about a tank: owner names, error messages and the HUD lines. HUD lines travel as a ListNBT
 * of text component JSON strings and are read back by unpackHUDInfo.
 */
public class TankInfoHelper
{
	/**
	 * Translated on each call, so the text follows the current language.
	 */
	private static final String KEY_PUBLIC = "info.endertanks.tank.owner.public";

	/** "all", null or empty is public; "#name" is a team; anything else a player's UUID */
	public static String getDisplayNameFromOwnerID(String id)
	{
		// Null, empty and "all" in any letter case count as public.
		if (Strings.isNullOrEmpty(id) || id.equalsIgnoreCase("all")) return new TranslationTextComponent(KEY_PUBLIC).getString();

		if (id.startsWith("#"))
		{
			String team = id.substring(1);
			// This is null when no server is running, so the team id is shown as it stands.
			MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
			ScorePlayerTeam scoreTeam = server != null ? server.func_200251_aP().func_96508_e(team) : null;
			// A team that is gone (or "#none" for players without one) shows its id.
			return scoreTeam != null ? scoreTeam.func_96669_c().getString() : team;
		}

		// Every id that is neither public nor a team goes here as a player's UUID.
		return NameHelper.getDisplayNameFor(id);
	}

	/** Null for a public tank, which shows no owner line */
	public static ITextComponent formatTankOwner(String ownerName)
	{
		// Also matches the translated public name, because an owner name that has already been
		// through getDisplayNameFromOwnerID comes back as that text.
		if (Strings.isNullOrEmpty(ownerName) || ownerName.equalsIgnoreCase("all") || ownerName.equals(getDisplayNameFromOwnerID(null))) return null;

		// The leading space indents the line under the tank's title, like the other info lines.
		return new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.owner")).func_240702_b_(" " + ownerName);
	}

	/** A red chat line, not the action bar */
	public static void sendError(PlayerEntity player, String key)
	{
		// A null player sends nothing.
		if (player != null) player.func_146105_b(new TranslationTextComponent(key).func_240699_a_(TextFormatting.RED), false);
	}

	public static ListNBT packHUDBasic(TileEntityEnderTank tile)
	{
		// Code line, then an owner line only when the tank is not public.
		return pack(getBasicLines(tile));
	}

	public static ListNBT packHUDContents(TileEntityEnderTank tile)
	{
		return pack(getContentsLines(tile));
	}

	/** Always two lines: [0] the pump, [1] the name of the handler the comparator reads */
	public static ListNBT packHUDStatus(TileEntityEnderTank tile)
	{
		// The unpacking side relies on this fixed order.
		ListNBT list = new ListNBT();
		list.add(toNBT(getPumpLine(tile)));
		list.add(toNBT(getComparatorName(tile)));
		return list;
	}

	/**
	 * Appends to the lines it is given and never clears them. A null list leaves them unchanged.
	 */
	public static void unpackHUDInfo(List<ITextComponent> lines, ListNBT list)
	{
		if (list == null) return;

		for (INBT entry : list)
		{
			// An entry that parses to null is dropped, so the result can be shorter than the list.
			ITextComponent line = ITextComponent.Serializer.func_240643_a_(entry.func_150285_a_());
			if (line != null) lines.add(line);
		}
	}

	/** Code, owner (unless public), contents, pump and comparator lines, for the tank info message */
	public static ITextComponent[] getTankInfo(TileEntityEnderTank tile)
	{
		// Starts from a fresh list, so adding to it changes nothing in the tile.
		List<ITextComponent> lines = getBasicLines(tile);
		lines.addAll(getContentsLines(tile));
		lines.add(getPumpLine(tile));
		// The label is the item's own translated name, so it reads the same as the item does in
		// that language.
		lines.add(new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent(Items.field_222029_iU.func_77658_a())).func_240702_b_(": ").func_230529_a_(getComparatorName(tile)));
		return lines.toArray(new ITextComponent[0]);
	}

	private static List<ITextComponent> getBasicLines(TileEntityEnderTank tile)
	{
		List<ITextComponent> lines = new ArrayList<>();
		lines.add(new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.code")).func_240702_b_(" " + tile.getCode()));

		ITextComponent owner = tile.isPublic() ? null : formatTankOwner(tile.getOwnerName());
		if (owner != null) lines.add(owner);
		return lines;
	}

	private static List<ITextComponent> getContentsLines(TileEntityEnderTank tile)
	{
		// Copied so that callers can add lines without changing the container's list.
		return new ArrayList<>(tile.getEnderContainer().getContentsInfo(false));
	}

	/** For example " Pump: 2 [2000 mB]"; no upgrades gives 0 at 250 mB */
	private static ITextComponent getPumpLine(TileEntityEnderTank tile)
	{
		return new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.pump")).func_240702_b_(" " + tile.getPumpUpgradeCount() + " [" + tile.getPumpCapacity() + " mB]");
	}

	private static ITextComponent getComparatorName(TileEntityEnderTank tile)
	{
		// Reading the output first settles a blank or stale handler on the default, so the name
		// shown is the one a comparator reads.
		tile.getComparatorOutput();
		return tile.getComparatorTypeDisplayName();
	}

	private static ListNBT pack(List<? extends ITextComponent> lines)
	{
		ListNBT list = new ListNBT();
		// Keeps the input order. unpackHUDInfo reads the lines back in the same order.
		for (ITextComponent line : lines) list.add(toNBT(line));
		return list;
	}

	private static StringNBT toNBT(ITextComponent line)
	{
		// Stored as component JSON so that formatting and translation keys survive the trip to the
		// client.
		return StringNBT.func_229705_a_(ITextComponent.Serializer.func_150696_a(line));
	}
}
