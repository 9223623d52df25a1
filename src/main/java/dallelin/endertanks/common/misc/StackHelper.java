package dallelin.endertanks.common.misc;

import com.google.common.base.Strings;

import javax.annotation.Nonnull;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class StackHelper
{
	/**
	 * The sixteen single-digit codes, from "000" to "FFF".
	 */
	public static final String[] BASE_CODES = new String[] {"000", "111", "222", "333", "444", "555", "666", "777", "888", "999", "AAA", "BBB", "CCC", "DDD", "EEE", "FFF"};

	/** Create an itemStack, and set it's linking data */
	public static ItemStack create(Item item, String code, String ownerID, @Nonnull ItemStack personalItem)
	{
		// A stack without a personal item always gets the public owner "all", whatever ownerID is
		// given.
		ItemStack stack = create(item, code, !personalItem.func_190926_b() ? ownerID : "all");
		if (!personalItem.func_190926_b())
		{
			String id = personalItem.func_77973_b().getRegistryName().toString();
			getTag(stack).func_74778_a("personal", id);
		}
		return stack;
	}

	/** Create an itemStack, and set it's linking data */
	public static ItemStack create(Item item, String code, String ownerID)
	{
		return setLink(new ItemStack(item), code, ownerID);
	}

	/** Set an itemStack's linking data */
	public static ItemStack setLink(ItemStack stack, String code, String ownerID)
	{
		setCode(stack, code);
		setOwner(stack, ownerID);
		return stack;
	}

	/** Set an itemStack's 'owner' linking data */
	public static void setOwner(ItemStack stack, String ownerID)
	{
		// Null, empty and any case of "all" are stored as "all", the public owner.
		if (Strings.isNullOrEmpty(ownerID) || ownerID.equalsIgnoreCase("all")) ownerID = "all";

		getTag(stack).func_74778_a("owner", ownerID);
	}

	/** Set an itemStack's color linking data */
	public static void setCode(ItemStack stack, String code)
	{
		getTag(stack).func_74778_a("code", formatCode(code));
	}

	/** Retrieve an itemStack's 'owner' linking data */
	public static String getOwnerID(ItemStack stack)
	{
		if (!stack.func_190926_b())
		{
			if (getTag(stack).func_74764_b("owner"))
				return getTag(stack).func_74779_i("owner");

			// Reading a stack with no owner writes "all" into it, so this getter can change the
			// stack's NBT.
			setOwner(stack, "all");
		}

		return "all";
	}

	/** Retrieve an itemStack's 'owner' username/team data */
	public static String getOwnerName(ItemStack stack)
	{
		return TankInfoHelper.getDisplayNameFromOwnerID(getOwnerID(stack));
	}

	/** Retrieve an itemStack's color linking data */
	public static String getCode(ItemStack stack)
	{
		if (getTag(stack).func_74764_b("code"))
			return formatCode(getTag(stack).func_74779_i("code"));

		// A missing code is written as "000", so this getter can also change the stack.
		setCode(stack, "000");
		return "000";
	}

	/** Retrieve an itemStack's personal item for reverse addressing */
	@Nonnull
	public static ItemStack getPersonalItem(ItemStack stack)
	{
		String id = getTag(stack).func_74779_i("personal");
		if (!Strings.isNullOrEmpty(id))
		{
			try
			{
				// A malformed id makes ResourceLocation throw; that case and an unknown id both
				// give an empty stack.
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
				if (item != null) return new ItemStack(item, 1);
			}
			catch(Exception e) {}
		}

		return ItemStack.field_190927_a; // EMPTY
	}

	/** Is this item using shared storage */
	public static boolean isPublic(ItemStack stack)
	{
		String ownerID = getOwnerID(stack);

		return Strings.isNullOrEmpty(ownerID) || ownerID.equalsIgnoreCase("all");
	}

	/** Is this item using private tanks */
	public static boolean isPrivate(ItemStack stack)
	{
		return !isPublic(stack) && !isTeam(stack);
	}

	/** Is this item using team storage */
	public static boolean isTeam(ItemStack stack)
	{
		String ownerID = getOwnerID(stack);

		// Team owner IDs are marked by a leading "#". Anything else that is not public counts as
		// private.
		return !Strings.isNullOrEmpty(ownerID) && ownerID.startsWith("#");
	}

	private static CompoundNBT getTag(ItemStack stack)
	{
		// Creates the tag on first use, so every accessor here attaches NBT to bare stacks.
		if (!stack.func_77942_o()) stack.func_77982_d(new CompoundNBT());

		return stack.func_77978_p();
	}

	private static String formatCode(String code)
	{
		if (Strings.isNullOrEmpty(code)) return "000";

		code = code.toUpperCase();

		// Short codes are left-padded with zeros and long codes cut to three chars: "f" becomes
		// "00F", "ABCD" becomes "ABC".
		if (code.length() != 3)
		{
			while (code.length() < 3) code = "0" + code;
			code = code.substring(0, 3);
		}

		if (code.matches("[0-9A-F]{3}"))
			return code;

		char[] parts = code.toCharArray();

		// Each character outside hex is replaced by '0', for example "AZ1" becomes "A01".
		for (int index = 0; index < 3; ++index)
			if (("" + parts[index]).matches("[^0-9A-F]"))
				parts[index] = '0';

		return "" + parts[0] + parts[1] + parts[2];
	}
}
