/*
 * Builds two Forge config specs, a client one and a common one, by having each nested menu class
 * define its options on the matching builder as the static fields initialise, top to bottom. When
 * Forge loads or reloads a file, a client config copies the sixteen band colours into
 * Values.colorValues. A common config instead gets its min/max pairs put in order and, once
 * CAN_PROCESS_TAGS is set, has its upgrade item lists turned into Item lists in Values. Each list
 * is rebuilt from plain item ids looked up in the registry and "tag|" entries read from item tags,
 * with a default item or an error log when nothing resolves.
 */
package dallelin.endertanks;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.tags.ITag;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.ResourceLocationException;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

public class Configuration
{
	/**
	 * Client options and common options use separate builders, so each ends up in its own spec and
	 * its own file.
	 */
	private static final Builder BUILDER_CLIENT = new Builder();
	private static final Builder BUILDER_COMMON = new Builder();

	/**
	 * Static fields initialise in the order written, so every menu has defined its options before
	 * SPEC_CLIENT and SPEC_COMMON are built below.
	 */
	public static final Menu_General GENERAL = new Menu_General(BUILDER_CLIENT, BUILDER_COMMON);
	private static final Menu_Upgrade UPGRADE_ITEMS = new Menu_Upgrade(BUILDER_COMMON);
	public static final Menu_Settings UPGRADE_SETTINGS = new Menu_Settings(BUILDER_COMMON);
	public static final Menu_Access ACCESS_SETTINGS = new Menu_Access(BUILDER_COMMON);
	public static final Menu_Integration INTEGRATION = new Menu_Integration(BUILDER_COMMON);
	/**
	 * Colours are client-side only, so this menu is given only the client builder.
	 */
	private static final Menu_Color COLOR_VALUES = new Menu_Color(BUILDER_CLIENT);

	static final ForgeConfigSpec SPEC_CLIENT = BUILDER_CLIENT.build();
	static final ForgeConfigSpec SPEC_COMMON = BUILDER_COMMON.build();


	/**
	 * Its options are split across both specs: the line delay goes in the client file, and the two
	 * tank and bucket switches go in the common file.
	 */
	public static class Menu_General
	{
		public ForgeConfigSpec.IntValue lineChangeDelay;
		public ForgeConfigSpec.BooleanValue enableInWorldRecoloring;
		public ForgeConfigSpec.BooleanValue fullStackLinking;

		Menu_General(Builder client_builder, Builder common_builder)
		{
			// The delay is kept between 250 and 10000 ms, with 1500 as the default.
			this.lineChangeDelay = client_builder.comment(
				"Delay, in milliseconds, before a multi-line tank info request will display the next line")
				.defineInRange("info_line_change_delay", 1500, 250, 10000);

			this.enableInWorldRecoloring = common_builder.comment(
				"With this disabled tanks are essentially locked to the crafted color as dyes will no longer work")
				.define("enable_in_world_coloring", true);

			this.fullStackLinking = common_builder.comment(
				"When linking stacked buckets:", "True = all of them will be linked", "False = one at a time will be linked")
				.define("full_stack_linking", true);
		}
	}

	/**
	 * Defines eight string lists under "upgrade_items". Each entry is either "modid:name" for one
	 * item or "tag|modid:path" for an item tag, where a dot in the path stands for a slash, so the
	 * default "tag|forge:gems.diamond" reads the tag forge:gems/diamond.
	 */
	private static class Menu_Upgrade
	{
		Menu_Upgrade(Builder builder)
		{
			// push opens the "upgrade_items" section, so keys become paths such as
			// "upgrade_items.personal", which is the form processTagLists passes on for error
			// messages; pop closes the section.
			builder.comment("Items used to upgrade the EnderTanks").push("upgrade_items");

			this.personal = builder.comment("Items used to make the tanks personal")
				.defineList("personal", getListOf("tag|forge:gems.diamond"), validator);

			this.team = builder.comment("Items used to make the tanks team tanks")
				.defineList("team", getListOf("tag|forge:gems.emerald"), validator);

			this.sCapacity_multi = builder.comment("Items that apply a small storage capacity upgrade")
				.defineList("small_capacity", getListOf("minecraft:ender_pearl"), validator);

			this.lCapacity_multi = builder.comment("Items that apply a large storage capacity upgrade")
				.defineList("large_capacity", getListOf("minecraft:ender_eye"), validator);

			this.pump_multi = builder.comment("Items that are used to increase the tanks internal transfer pump")
				.defineList("pump", getListOf("minecraft:piston"), validator);

			// The three single-use lists default to empty, and processTagLists gives them no
			// fallback item.
			this.sCapacity_single = builder.comment("Items that apply a small storage capacity upgrade",
				"Each item can only be use once per tank")
			.defineList("small_capacity_singleuse", new ArrayList<String>(), validator);

			this.lCapacity_single = builder.comment("Items that apply a large storage capacity upgrade",
				"Each item can only be use once per tank")
			.defineList("large_capacity_singleuse", new ArrayList<String>(), validator);

			this.pump_single = builder.comment("Items that are used to increase the tanks internal transfer pump",
				"Each item can only be use once per tank")
			.defineList("pump_singleuse", new ArrayList<String>(), validator);

			builder.pop();
		}

		/**
		 * Copies the values into an ArrayList, giving a resizable list rather than the fixed-size
		 * view that Arrays.asList returns.
		 */
		private List<String> getListOf(String... values)
		{
			return new ArrayList<String>(Arrays.asList(values));
		}

		/**
		 * Instance field initialisers run before the constructor body, so this is already set when
		 * the constructor passes it to defineList, even though it is declared below.
		 */
		private Predicate<Object> validator = o ->
		{
			if (o instanceof String)
			{
				String s = (String)o;
				// An entry passes if it is empty or has exactly one colon with text on both sides.
				// "minecraft:piston" splits into 2 parts, but "minecraft:" gives 1, because split
				// drops trailing empty parts, and "a:b:c" gives 3. "tag|forge:gems.diamond" passes
				// as "tag|forge" and "gems.diamond".
				return Strings.isNullOrEmpty(s) || s.split(":").length == 2;
			}
			else {return false;}
		};

		ConfigValue<List<? extends String>> personal;
		ConfigValue<List<? extends String>> team;

		ConfigValue<List<? extends String>> sCapacity_multi;
		ConfigValue<List<? extends String>> lCapacity_multi;
		ConfigValue<List<? extends String>> pump_multi;

		ConfigValue<List<? extends String>> sCapacity_single;
		ConfigValue<List<? extends String>> lCapacity_single;
		ConfigValue<List<? extends String>> pump_single;
	}

	/**
	 * The ranges overlap, so a minimum can be set above its maximum (for example a tank minimum of
	 * 128 with a maximum of 64). process() detects this and swaps the pair.
	 */
	public static class Menu_Settings
	{
		Menu_Settings(Builder builder)
		{
			builder.comment("Set the number of buckets a tank holds, how many pump upgrades can be applied, and the value of a storage upgrade").push("capacity_settings");

			// Kept between 0 and 8 upgrades, default 4.
			this.tankPumpMax = builder.comment(
				"How many internal transfer pump upgrades can a tank have?",
				" default is only 1/4 bucket, upgrades make it a bucket per upgrade")
			.defineInRange("tank_pump_max", 4, 0, 8);

			this.tankSizeMin = builder.comment(
				"Minimum capacity an EnderTank holds")
				.defineInRange("tank_size_min", 32, 4, 128);

			this.tankSizeMax = builder.comment(
				"Maximum capacity an EnderTank holds")
				.defineInRange("tank_size_max", 256, 4, 512);

			this.smallCapacity = builder.comment(
				"Capacity increased by small capacity upgrade items")
				.defineInRange("small_capacity_upgrade", 8, 2, 16);

			this.largeCapacity = builder.comment(
				"Capacity increased by large capacity upgrade items")
				.defineInRange("large_capacity_upgrade", 16, 4, 32);

			builder.pop();
		}

		public ForgeConfigSpec.IntValue tankPumpMax;
		public ForgeConfigSpec.IntValue tankSizeMin;
		public ForgeConfigSpec.IntValue tankSizeMax;
		public ForgeConfigSpec.IntValue smallCapacity;
		public ForgeConfigSpec.IntValue largeCapacity;
	}

	/**
	 * All fifteen switches sit under "access_settings" and default to true, except the two use
	 * locks, which default to false.
	 */
	public static class Menu_Access
	{
		Menu_Access(Builder builder)
		{
			builder.push("access_settings");

			this.allowPublicTanks = builder.comment("Enables the usage of public tanks, if disabled tanks must be upgraded before use")
				.define("public_tanks", true);

			this.allowPersonalTanks = builder.comment("Enables the creation of personal tanks, if disabled tanks can not set personal.", "Does not effect tanks that are already set as personal")
				.define("personal_tanks", true);

			this.allowTeamTanks = builder.comment("Enables the creation of team tanks, if disabled tanks can not be set team.", "Does not effect tanks that are already set as team")
				.define("team_tanks", true);

			this.allowPublicBuckets = builder.comment("Enables the usage of public buckets, if disabled buckets must be linked to an upgraded tank before use")
				.define("public_buckets", true);

			this.allowPersonalBuckets = builder.comment("Enables the linking of buckets to personal tanks.", "Does not effect buckets that are already linked to personal tanks")
				.define("personal_buckets", true);

			this.allowTeamBuckets = builder.comment("Enables the linking of buckets to team tanks.", "Does not effect buckets that are already linked to team tanks")
				.define("team_buckets", true);

			this.enableAutomationPublic = builder.comment("Public tanks can be used with automation.", "The internal pump is unaffected by this setting")
				.define("public_automation", true);

			this.enableAutomationPersonal = builder.comment("Personal tanks can be used with automation.", "The internal pump is unaffected by this setting")
				.define("personal_automation", true);

			this.enableAutomationTeam = builder.comment("Team tanks can be used with automation.", "The internal pump is unaffected by this setting")
				.define("team_automation", true);

			this.lockPersonalEdit = builder.comment("While true a Personal tank can only be edited (upgrade, move, etc) by the owner")
				.define("personal_edit_lock", true);

			this.lockTeamEdit = builder.comment("While true a Team tank can only be edited (upgrade, move, etc) by a team member")
				.define("team_edit_lock", true);

			this.lockPersonalLink = builder.comment("While true only the owner can link a bucket to their tanks")
				.define("personal_link_lock", true);

			this.lockTeamLink = builder.comment("While true only a team member can link a bucket to team tanks")
				.define("team_link_lock", true);

			this.lockPersonalUse = builder.comment("While true only the owner can use the tank")
				.define("personal_use_lock", false);

			this.lockTeamUse = builder.comment("While true only a team member can use the tank")
				.define("team_use_lock", false);

			builder.pop();
		}

		public ForgeConfigSpec.BooleanValue
				allowPublicTanks,
				allowPersonalTanks, allowTeamTanks,
				allowPublicBuckets,
				allowPersonalBuckets, allowTeamBuckets,
				enableAutomationPublic, enableAutomationPersonal, enableAutomationTeam,
				lockPersonalEdit, lockTeamEdit,
				lockPersonalLink, lockTeamLink,
				lockPersonalUse, lockTeamUse;
	}

	/**
	 * Four storage switches, each true by default, defined without per-option comments, so the
	 * file shows only the section comment.
	 */
	public static class Menu_Integration
	{
		Menu_Integration(Builder builder)
		{
			builder.comment("Mod integration can be disabled to solve compatibility issues, remove unwanted/unneeded features, etc.").push("integration");

			this.storeMekanismGas = builder.define("store_mekanism_gas", true);
			this.storeMekanismInfusion = builder.define("store_mekanism_infusion", true);
			this.storeMekanismPigment = builder.define("store_mekanism_pigment", true);
			this.storeMekanismSlurry = builder.define("store_mekanism_slurry", true);

			builder.pop();
		}

		public ForgeConfigSpec.BooleanValue
				storeMekanismGas, storeMekanismInfusion, storeMekanismPigment, storeMekanismSlurry;
	}

	/**
	 * Sixteen 24-bit colour values under "color_values", each kept between 0x000000 and 0xFFFFFF.
	 */
	private static class Menu_Color
	{
		Menu_Color(Builder builder)
		{
			builder.comment("Color Values for Bands,", "Format: Decimal Values (0 to 16,777,215)",
					"You can use this website to get the decimal value of any color:", "http://www.colorhexa.com",
					"Or by using the Color Mixer from this website:", "http://www.mathsisfun.com/hexadecimal-decimal-colors.html")
			.push("color_values");

			this.white 			= builder.defineInRange("white", 0xFFFFFF, 0x000000, 0xFFFFFF); // RGB 255 255 255, Hex-HTML FF FF FF
			this.orange 		= builder.defineInRange("orange", 0xDD854B, 0x000000, 0xFFFFFF); // RGB 221 133 75, Hex-HTML DD 85 4B
			this.magenta 		= builder.defineInRange("magenta", 0xBD61C5, 0x000000, 0xFFFFFF); // RGB 189 97 197, Hex-HTML BD 61 C5
			this.light_blue 	= builder.defineInRange("light_blue", 0x7E99D0, 0x000000, 0xFFFFFF); // RGB 126 153 208, Hex-HTML 7E 99 D0
			this.yellow 		= builder.defineInRange("yellow", 0xC4B82E, 0x000000, 0xFFFFFF); // RGB 196 184 46, Hex-HTML C4 B8 2E
			this.lime 			= builder.defineInRange("lime", 0x49BD3D, 0x000000, 0xFFFFFF); // RGB 73 189 61, Hex-HTML 49 BD 3D
			this.pink 			= builder.defineInRange("pink", 0xD89AAA, 0x000000, 0xFFFFFF); // RGB 216 154 170, Hex-HTML D8 9A AA
			this.gray 			= builder.defineInRange("gray", 0x464646, 0x000000, 0xFFFFFF); // RGB 70 70 70, Hex-HTML 46 46 46
			this.light_gray 	= builder.defineInRange("light_gray", 0xA9AFAF, 0x000000, 0xFFFFFF); // RGB 169 175 175, Hex-HTML A9 AF AF
			this.cyan 			= builder.defineInRange("cyan", 0x337895, 0x000000, 0xFFFFFF); // RGB 51 120 149, Hex-HTML 33 78 95
			this.purple 		= builder.defineInRange("purple", 0x8946C2, 0x000000, 0xFFFFFF); // RGB 137 70 194, Hex-HTML 89 46 C2
			this.blue 			= builder.defineInRange("blue", 0x323E9A, 0x000000, 0xFFFFFF); // RGB 50 62 154, Hex-HTML 32 3E 9A
			this.brown 			= builder.defineInRange("brown", 0x563822, 0x000000, 0xFFFFFF); // RGB 86 56 34, Hex-HTML 56 38 22
			this.green 			= builder.defineInRange("green", 0x3A4E1E, 0x000000, 0xFFFFFF); // RGB 58 78 30, Hex-HTML 3A 4E 1E
			this.red 			= builder.defineInRange("red", 0xA53A35, 0x000000, 0xFFFFFF); // RGB 165 58 53, Hex-HTML A5 3A 35
			this.black 			= builder.defineInRange("black", 0x262626, 0x000000, 0xFFFFFF); // RGB 38 38 38, Hex-HTML 26 26 26

			builder.pop();
		}

		ForgeConfigSpec.IntValue white, orange, magenta, light_blue, yellow, lime, pink, gray, light_gray, cyan, purple, blue, brown, green, red, black;
	}

	/**
	 * Forge calls this static handler because EnderTanks registers Configuration.class on the mod
	 * bus. Only common configs can be rewritten and saved, and the save happens only when process
	 * reports a change.
	 */
	@SubscribeEvent
	public static void onLoad(final ModConfig.Loading configEvent)
	{
		ModConfig config = configEvent.getConfig();
		if (config.getType() == ModConfig.Type.CLIENT) process_client();
		if (config.getType() == ModConfig.Type.COMMON) if ( process(config.getConfigData()) ) config.save();
	}

	/**
	 * Follows the same path as onLoad, so edits to the file while running are applied again.
	 */
	@SubscribeEvent
	public static void onReLoad(final ModConfig.Reloading configEvent)
	{
		ModConfig config = configEvent.getConfig();
		if (config.getType() == ModConfig.Type.CLIENT) process_client();
		if (config.getType() == ModConfig.Type.COMMON) if ( process(config.getConfigData()) ) config.save();
	}

	/**
	 * Fixes the index of each colour, from white at 0 to black at 15, in the order the colour
	 * fields are defined.
	 */
	private static void process_client()
	{
		Values.colorValues[0] = COLOR_VALUES.white.get();
		Values.colorValues[1] = COLOR_VALUES.orange.get();
		Values.colorValues[2] = COLOR_VALUES.magenta.get();
		Values.colorValues[3] = COLOR_VALUES.light_blue.get();
		Values.colorValues[4] = COLOR_VALUES.yellow.get();
		Values.colorValues[5] = COLOR_VALUES.lime.get();
		Values.colorValues[6] = COLOR_VALUES.pink.get();
		Values.colorValues[7] = COLOR_VALUES.gray.get();
		Values.colorValues[8] = COLOR_VALUES.light_gray.get();
		Values.colorValues[9] = COLOR_VALUES.cyan.get();
		Values.colorValues[10] = COLOR_VALUES.purple.get();
		Values.colorValues[11] = COLOR_VALUES.blue.get();
		Values.colorValues[12] = COLOR_VALUES.brown.get();
		Values.colorValues[13] = COLOR_VALUES.green.get();
		Values.colorValues[14] = COLOR_VALUES.red.get();
		Values.colorValues[15] = COLOR_VALUES.black.get();
	}

	/**
	 * @return true if the config should be saved
	 */
	private static boolean process(CommentedConfig config)
	{
		// Worked case: tank_size_min 128 and tank_size_max 64 set min to 64 and max to 128 and
		// return true, so the caller saves. If the pairs are already in order, nothing is written.
		boolean save = false;

		int tankMin = UPGRADE_SETTINGS.tankSizeMin.get();
		int tankMax = UPGRADE_SETTINGS.tankSizeMax.get();

		// ensure <= relationship between min and max
		if (tankMin > tankMax)
		{
			// Writes go straight into the config data under the section paths that Menu_Settings
			// pushed.
			config.set("capacity_settings.tank_size_min", tankMax);
			config.set("capacity_settings.tank_size_max", tankMin);
			save = true;
		}

		int capMin = UPGRADE_SETTINGS.smallCapacity.get();
		int capMax = UPGRADE_SETTINGS.largeCapacity.get();
		// ensure <= relationship between min and max
		if (capMin > capMax)
		{
			config.set("capacity_settings.small_capacity_upgrade", capMax);
			config.set("capacity_settings.large_capacity_upgrade", capMin);
			save = true;
		}

		// While the flag is false, loading leaves the Values item lists as they are.
		if (CAN_PROCESS_TAGS) processTagLists();

		return save;
	}

	/**
	 * Public and mutable. EnderTanks.serverStopped resets it to false, so tags are not resolved
	 * again until the flag is set.
	 */
	public static boolean CAN_PROCESS_TAGS = false;

	/**
	 * Resolves each of the eight config lists into its Values list. The five multi-use lists pass
	 * a fallback item, and the three single-use lists pass null, so they can stay empty.
	 */
	public static void processTagLists()
	{
		process(UPGRADE_ITEMS.personal.get(), Values.listPersonal, "upgrade_items.personal", Items.field_151045_i);
		process(UPGRADE_ITEMS.team.get(), Values.listTeam, "upgrade_items.team", Items.field_151166_bC);

		process(UPGRADE_ITEMS.sCapacity_multi.get(), Values.listSmallCap_Multi, "upgrade_items.small_capacity", Items.field_151079_bi);
		process(UPGRADE_ITEMS.lCapacity_multi.get(), Values.listLargeCap_Multi, "upgrade_items.large_capacity", Items.field_151061_bv);
		process(UPGRADE_ITEMS.pump_multi.get(), Values.listPump_Multi, "upgrade_items.pump", Items.field_221602_aD);

		process(UPGRADE_ITEMS.sCapacity_single.get(), Values.listSmallCap_Single, "upgrade_items.small_capacity_singleuse", null);
		process(UPGRADE_ITEMS.lCapacity_single.get(), Values.listLargeCap_Single, "upgrade_items.large_capacity_singleuse", null);
		process(UPGRADE_ITEMS.pump_single.get(), Values.listPump_Single, "upgrade_items.pump_singleuse", null);
	}

	private static void process(List<? extends String> names, ArrayList<Item> list, String option, Item fallback)
	{
		// Clearing first makes a reload replace the earlier entries instead of adding to them.
		list.clear();

		for (String name : names)
		{
			if (Strings.isNullOrEmpty(name)) continue;

			// a "tag|" prefix resolves the entry as an item tag instead of a single item
			boolean isTag = false;
			// The prefix check ignores case, so "TAG|" also works. substring(4) removes exactly
			// the four characters "tag|".
			if (name.toLowerCase().startsWith("tag|"))
			{
				isTag = true;
				name = name.substring(4);
			}

			// An entry without a colon takes the "minecraft" namespace, so "piston" becomes
			// minecraft:piston. With a colon, only the first two parts are used.
			String modId = name.contains(":") ? name.split(":")[0] : "minecraft";
			String nameId = name.contains(":") ? name.split(":")[1] : name;

			try
			{
				if (isTag)
				{
					// The regex "\\." matches a literal dot, so "forge" and "gems.diamond" form
					// "forge:gems/diamond". Every item in the tag then goes through addToList,
					// which skips duplicates.
					ITag.INamedTag<Item> tag = ItemTags.func_199901_a(modId + ":" + nameId.replaceAll("\\.", "/"));
					tag.func_230236_b_().listIterator().forEachRemaining((item) -> addToList(item, list));
				}
				else addToList(ForgeRegistries.ITEMS.getValue(new ResourceLocation(modId, nameId)), list);
			}
			// A name with characters an id may not hold, such as capitals, resolves to nothing.
			catch (ResourceLocationException e) {}
		}

		// The fallback applies only when the config had entries and none of them resolved. An
		// empty config list stays empty and logs nothing. For example, personal =
		// ["minecraft:no_such_item"] resolves to nothing, so the fallback item is added and an
		// error is logged.
		if (list.isEmpty() && !names.isEmpty())
		{
			if (fallback != null)
			{
				list.add(fallback);
				EnderTanks.LOGGER.error("ConfigError: No resolvable item in '{}', defaulting to '{}'", option, fallback);
			}
			else
			{
				EnderTanks.LOGGER.error("ConfigError: No resolvable item in '{}'", option);
			}
		}
	}

	/**
	 * Skips a null list, a null item or air (what the registry gives for an unknown id) and ignores
	 * items already present, which keeps lookups that failed out of the list.
	 */
	private static void addToList(Item item, ArrayList<Item> list)
	{
		// contains is a linear scan, so adding is quadratic in list size.
		if (list != null && item != null && item != Items.field_190931_a && !list.contains(item)) list.add(item);
	}
}
