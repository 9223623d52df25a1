/*
 * Tile entity for an ender tank, which links to a shared container chosen by the pair of owner ID
 * and a three-digit hex colour code. Owner and code are kept in NBT and registered with
 * LocationManager while the tile is loaded. Any change to either first clears the old registration
 * and then sets the new one. Capabilities come from the shared container per face and access mode,
 * and are cached until the code changes or the tile is invalidated. Permission checks split tanks
 * into public (owner "all"), team (owner ID starting with "#") and personal, and configuration
 * flags govern each kind.
 */
package dallelin.endertanks.common.tileentity;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.LazyOptional;

import dallelin.core.common.Function;
import dallelin.core.common.NameHelper;
import dallelin.core.common.rgb16.IRGB16_Tile;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16Helper;
import dallelin.core.common.tileentity.TileEntityBase;
import dallelin.endertanks.Configuration;
import dallelin.endertanks.Values;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.common.block.BlockEnderTank;
import dallelin.endertanks.common.misc.EnderContainer;
import dallelin.endertanks.common.misc.LocationManager;
import dallelin.endertanks.common.misc.TankHelper;
import dallelin.endertanks.common.misc.TankInfoHelper;

public class TileEntityEnderTank extends TileEntityBase implements IRGB16_Tile
{
	/**
	 * Holds three hex digits, one per colour ring; getCode and setCode left-pad shorter values
	 * with zeros and upper-case them, so "a" becomes "00A".
	 */
	private String code="000";
	/**
	 * Holds the player's UUID string for a personal tank or a "#"-prefixed team ID; it stays null
	 * until an owner is set.
	 */
	private String ownerID = null;
	/**
	 * Holds a display name, or "all" for a public tank; getOwner treats null or empty as "all".
	 */
	private String owner="all";
	private ItemStack personalItem;
	/**
	 * Each stored upgrade is normalised to a count of one when loaded or read, and the list size
	 * drives getPumpCapacity.
	 */
	private final ArrayList<ItemStack> pumpUpgrades =new ArrayList<>();
	public long lastClick=0L;
	/**
	 * Holds the registry names of upgrade items already applied, so each item type is accepted
	 * once.
	 */
	private final List<String> usedUpgrades=new ArrayList<>();
	/**
	 * Holds a key into HandlerRegistry's providers that selects what the comparator reports; empty
	 * means none has been chosen.
	 */
	private String comparedHandler = "";

	public TileEntityEnderTank()
	{
		super(Values.tileEnderTank);
	}

	@Override
	public void buildNBT(CompoundNBT nbtTag)
	{
		nbtTag.func_74778_a("code", this.getCode());
		nbtTag.func_74778_a("owner", this.owner);
		// "owner.id" is written only when set, while "owner_id" always holds the resolved ID,
		// which falls back to "all" or the owner name.
		if (!Strings.isNullOrEmpty(this.ownerID)) nbtTag.func_74778_a("owner.id", this.ownerID);
		nbtTag.func_74778_a("owner_id", this.getOwnerID());

		if (!this.pumpUpgrades.isEmpty())
		{
			ListNBT listItems = new ListNBT();

			for (ItemStack stack : this.pumpUpgrades)
			{
				CompoundNBT compound = new CompoundNBT();
				stack.func_77955_b(compound);
				listItems.add(compound);
			}

			nbtTag.func_218657_a("upgrade.pump", listItems);
		}

		if (this.personalItem != null)
		{
			CompoundNBT compound = new CompoundNBT();
			this.personalItem.func_77955_b(compound);
			nbtTag.func_218657_a("upgrade.access", compound);
			nbtTag.func_74778_a("personal", this.personalItem.func_77973_b().getRegistryName().toString());
        }

		if (!this.usedUpgrades.isEmpty())
		{
			ListNBT listNBT = new ListNBT();

	        for (String upgrade : this.usedUpgrades)
	            listNBT.add(StringNBT.func_229705_a_(upgrade));

	        nbtTag.func_218657_a("used_upgrades", listNBT);
        }

		if (!Strings.isNullOrEmpty(this.comparedHandler))
			nbtTag.func_74778_a("compared", this.comparedHandler);
	}

	@Override
	public void processNBT(CompoundNBT nbtTag)
	{
		// setCode also moves the location registration and drops the cached capabilities.
		this.setCode(nbtTag.func_74779_i("code"));
		this.owner = nbtTag.func_74779_i("owner");
		if (nbtTag.func_74764_b("owner.id")) this.ownerID = nbtTag.func_74779_i("owner.id");

		if (nbtTag.func_74764_b("upgrade.pump"))
		{
			this.pumpUpgrades.clear();
	        // Only compound entries are read; empty stacks are dropped and the rest are forced to
	        // a count of one.
	        ListNBT listItems = nbtTag.func_150295_c("upgrade.pump", Constants.NBT.TAG_COMPOUND);

	        for (int entry = 0; entry < listItems.size(); entry++)
	        {
	        	CompoundNBT compound = listItems.func_150305_b(entry);
	            ItemStack stack = ItemStack.func_199557_a(compound);

	            if (!stack.func_190926_b())
	            {
	            	if (stack.func_190916_E() != 1) stack.func_190920_e(1);
	            	this.pumpUpgrades.add(stack);
	            }
	        }
		}

		if (nbtTag.func_74764_b("upgrade.access"))
		{
			ItemStack stack = ItemStack.func_199557_a(nbtTag.func_74775_l("upgrade.access"));
			if (!stack.func_190926_b() && stack.func_190916_E() != 1) stack.func_190920_e(1);
			this.personalItem = stack;
	    }

		if (nbtTag.func_74764_b("used_upgrades"))
		{
			this.usedUpgrades.clear();
	        ListNBT listNBT = nbtTag.func_150295_c("used_upgrades", Constants.NBT.TAG_STRING);
	        listNBT.listIterator().forEachRemaining(entry -> this.usedUpgrades.add(entry.func_150285_a_()));
	    }
        // A missing key reads as empty, which makes getComparatorOutput pick the default handler
        // again.
        this.comparedHandler = nbtTag.func_74779_i("compared");
	}

	@Override
	public void processNBT_SaveOnly(CompoundNBT nbtTag)
	{
		super.processNBT_SaveOnly(nbtTag);
		// When an owner ID exists, the saved display name is refreshed from it.
		if (!Strings.isNullOrEmpty(this.ownerID)) this.owner = NameHelper.getDisplayNameFor(this.ownerID);
	}

	public boolean applyItem(ItemStack stack)
	{
		String key = stack.func_77973_b().getRegistryName().toString();
		// An item type that was already applied returns false and is not recorded twice.
		if (this.usedUpgrades.contains(key)) return false;
		this.usedUpgrades.add(key);
		return true;
	}

	@Override
	public void func_145836_u()
	{
		super.func_145836_u();
		// Along with the base behaviour, cached capabilities are dropped here.
		this.invalidateCaps();
	}

	@Override
	protected void invalidateCaps()
	{
		super.invalidateCaps();
		// Cached handlers point at one container, so they are dropped whenever
		// the code changes or the tile is removed.
		this.cachedCapabilityMap.values().forEach(LazyOptional::invalidate);
		this.cachedCapabilityMap.clear();
	}

	/**
	 * Caches lookups on the shared container, keyed by capability name plus access mode.
	 */
	private final Map<String, LazyOptional<?>> cachedCapabilityMap = new HashMap<>();

	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side)
	{
		// When automation is off for this kind of tank, or the face gets no access, the base class
		// answers.
		if (this.canBeAutomated())
		{
			StorageAccessMode accessMode = this.getAccessForFace(side);

			if (accessMode != null)
			{
				// Keyed by access mode too: the powered faces are one-way, the others are not.
				String key = capability.getName() + accessMode;
				if (!this.cachedCapabilityMap.containsKey(key))
					this.cachedCapabilityMap.put(key, this.getEnderContainer().getCapability(capability, accessMode));

				LazyOptional<?> handler = this.cachedCapabilityMap.get(key);
				// A failed cast is swallowed, and the request falls through to the base class.
				if (handler != null && handler.isPresent()) try { return handler.cast(); } catch (Exception e) {}
			}
		}
		return super.getCapability(capability, side);
	}

	private boolean canBeAutomated()
	{
		// Chooses the public, team or personal automation switch, checking public first.
		return this.isPublic() ? Configuration.ACCESS_SETTINGS.enableAutomationPublic.get() : (this.isTeam() ? Configuration.ACCESS_SETTINGS.enableAutomationTeam.get() : Configuration.ACCESS_SETTINGS.enableAutomationPersonal.get());
	}

	private StorageAccessMode getAccessForFace(Direction facing)
	{
		// A null side gets full access.
		if (facing == null) return StorageAccessMode.FULL;

		BlockState state = this.func_195044_w();
		Direction tFacing = BlockEnderTank.getFacing(state);

		// Only the two faces on the tank's facing axis are exposed; for a north-facing tank, north
		// and south get access while east, west, up and down get null.
		if (tFacing.func_176740_k() == facing.func_176740_k())
		{
			// When the block is powered, the front only extracts and the back only inserts, so a
			// north-facing tank gives EXTRACT_ONLY on north and INSERT_ONLY on south.
			if (BlockEnderTank.isPowered(state)) return facing == tFacing ? StorageAccessMode.EXTRACT_ONLY : StorageAccessMode.INSERT_ONLY;
			return StorageAccessMode.FULL;
		}

		return null;
	}

	public EnderContainer getEnderContainer()
	{
		// The container is resolved on each call from the world, the owner ID and the code.
		return TankHelper.getTank(this.field_145850_b, this.getOwnerID(), this.getCode());
	}

	public int getComparatorOutput()
	{
		// If we've never stored a value and there's actually something to store, use the default handler
		if (Strings.isNullOrEmpty(this.comparedHandler) && !Strings.isNullOrEmpty(HandlerRegistry.getDefaultKey())) this.useDefaultHandler();
		// Check to see if the handler is valid
		if (!Strings.isNullOrEmpty(this.comparedHandler))
		{
			if (HandlerRegistry.getProviders().containsKey(this.comparedHandler))
			{
				return this.getEnderContainer().getComparatorOutput(this.comparedHandler);
			}
			else
			{
				// Handler is invalid, revert to default handler if possible
				this.useDefaultHandler();
			}
		}
		// This is reached with no handler at all, or right after an unknown key was swapped for
		// the default; either way the signal is 0 for this call and the new handler applies next
		// time.
		return 0;
	}

	private void useDefaultHandler()
	{
		this.comparedHandler = HandlerRegistry.getDefaultKey();
		// Changing the handler can change the comparator value, so a neighbour update at this
		// position is triggered when a world is attached.
		if (this.field_145850_b != null) this.field_145850_b.func_195593_d(this.field_174879_c, this.func_195044_w().func_177230_c());
	}

	public boolean compareNextHandler(PlayerEntity player)
	{
		if (player != null && this.canEdit(player))
		{
			String firstEntry = null;
			boolean target = false;
			boolean changed = false;

			// Walks the providers in map order; matching the current key only sets target, so the
			// next key is taken. With keys a, b, c, a stored b gives c, while c ends the loop
			// unchanged and wraps below to a.
			for (String key : HandlerRegistry.getProviders().keySet())
			{
				if (firstEntry == null)
				{
					firstEntry = key;
					// If we've never stored a value, use the first like we're doing a loop
					if (Strings.isNullOrEmpty(this.comparedHandler))
					{
						this.comparedHandler = key;
						changed = true;
						break;
					}
				}

				if (target)
				{
					this.comparedHandler = key;
					changed = true;
					break;
				}
				else if (key.equals(this.comparedHandler)) target = true;
			}

			// If the first key already equals the stored one, nothing changes, for example with a
			// single registered key.
			if (!changed && !Strings.isNullOrEmpty(firstEntry) && !firstEntry.equals(this.comparedHandler))
			{ // Either we have no value saved from the last chunk unload, or it was no longer valid.
				this.comparedHandler = firstEntry; // Loop around, either using the first key, or a valid default key
				changed = true;
			}
			// Reports the current handler's name to the player even when nothing changed.
			player.func_146105_b(new StringTextComponent(" :").func_230529_a_(new TranslationTextComponent(Items.field_222029_iU.func_77658_a())).func_240702_b_(" ").func_230529_a_(this.getComparatorTypeDisplayName()), true);
			return changed;
		}
		return false;
	}

	public ITextComponent getComparatorTypeDisplayName()
	{
		return this.getEnderContainer().getDisplayName(this.comparedHandler);
	}

	public int getPumpCapacity()
	{
		// No upgrades gives 250; otherwise each upgrade adds 1000, so three upgrades give 3000.
		return this.pumpUpgrades.isEmpty() ? 250 : this.pumpUpgrades.size() * 1000;
	}

	public byte getPumpUpgradeCount() { return (byte) this.pumpUpgrades.size(); }
	/**
	 * The stack is stored as given; its count is normalised only when loaded or read through
	 * getPumpUpgrades.
	 */
	public void addPumpUpgrade(ItemStack stack) { this.pumpUpgrades.add(stack); }

	public boolean canEdit(PlayerEntity player)
	{
		return this.canEdit(player,true);
	}

	public boolean canEdit(PlayerEntity player, boolean notify)
	{
		boolean canEdit = true;
		String msg = "";

		// Players with the abilities flag checked here skip every rule and may always edit.
		if (!player.field_71075_bZ.field_75098_d)
		{
			if (this.isTeam())
			{
				// Team tanks compare the owner ID, ignoring case, with "#" plus the player's team
				// ID, or "#none".
				canEdit = !Configuration.ACCESS_SETTINGS.lockTeamEdit.get() || this.ownerID.equalsIgnoreCase(this.getPlayerTeam(player));
				msg = "team.denied";
			}
			else if (!this.isPublic())
			{
				// Personal tanks match the player's UUID string against the owner ID; while the
				// lock is on, an unset owner ID always fails.
				canEdit = !Configuration.ACCESS_SETTINGS.lockPersonalEdit.get() || (!Strings.isNullOrEmpty(this.ownerID) && this.ownerID.equals(player.func_110124_au().toString()));
				msg = "private.denied";
			}
		}

		// Public tanks pass with no message; a denial notifies only when notify is true.
		if (notify && !canEdit && !Strings.isNullOrEmpty(msg)) TankInfoHelper.sendError(player, "endertanks.tank." + msg);
		return canEdit;
	}

	/**
	 * Unlike canEdit, this always notifies on denial, and public tanks depend on the
	 * allowPublicTanks switch.
	 */
	public boolean canUse(PlayerEntity player)
	{
		boolean canUse = true;
		String msg = "";

		if (!player.field_71075_bZ.field_75098_d)
		{
			if (this.isTeam())
			{
				canUse = !Configuration.ACCESS_SETTINGS.lockTeamUse.get() || this.ownerID.equalsIgnoreCase(this.getPlayerTeam(player));
				msg = "team.denied";
			}
			else if (this.isPublic())
			{
				canUse = Configuration.ACCESS_SETTINGS.allowPublicTanks.get();
				msg = "public.disabled";
			}
			else
			{
				canUse = !Configuration.ACCESS_SETTINGS.lockPersonalUse.get() || (!Strings.isNullOrEmpty(this.ownerID) && this.ownerID.equals(player.func_110124_au().toString()));
				msg = "private.denied";
			}
		}

		if (!canUse && !Strings.isNullOrEmpty(msg)) TankInfoHelper.sendError(player, "endertanks.tank." + msg);
		return canUse;
	}

	/**
	 * Team and personal tanks first need their bucket switch enabled, and public tanks can always
	 * be linked; the message keys here carry their own "tank." or "bucket." prefix.
	 */
	public boolean canLink(PlayerEntity player)
	{
		boolean canLink = true;
		String msg = "";

		if (!player.field_71075_bZ.field_75098_d)
		{
			if (this.isTeam())
			{
				if (Configuration.ACCESS_SETTINGS.allowTeamBuckets.get())
				{
					canLink = !Configuration.ACCESS_SETTINGS.lockTeamLink.get() || this.ownerID.equalsIgnoreCase(this.getPlayerTeam(player));
					msg = "tank.team.denied";
				}
				else
				{
					canLink = false;
					msg = "bucket.team.disabled";
				}
			}
			else if (!this.isPublic())
			{
				if (Configuration.ACCESS_SETTINGS.allowPersonalBuckets.get())
				{
					canLink = !Configuration.ACCESS_SETTINGS.lockPersonalLink.get() || (!Strings.isNullOrEmpty(this.ownerID) && this.ownerID.equals(player.func_110124_au().toString()));
					msg = "tank.private.denied";
				}
				else
				{
					canLink = false;
					msg = "bucket.private.disabled";
				}
			}
		}

		if (!canLink && !Strings.isNullOrEmpty(msg)) TankInfoHelper.sendError(player, "endertanks." + msg);
		return canLink;
	}

	private String getPlayerTeam(PlayerEntity player)
	{
		String team = Function.getPlayerTeamID(player);
		// A player with no team yields "#none", which matches no real team ID.
		return "#"+(Strings.isNullOrEmpty(team) ? "none" : team);
	}

	private String getOwner() { return !Strings.isNullOrEmpty(this.owner) ? this.owner : "all"; }

	public String getOwnerID()
	{
		// Public tanks resolve to "all" even when an owner ID is stored.
		if (this.getOwner().equalsIgnoreCase("all")) return "all";
		if (!Strings.isNullOrEmpty(this.ownerID)) return this.ownerID;
		// With no ID, the owner name itself serves as the key.
		return this.getOwner();
	}

	public String getOwnerName()
	{
		return TankInfoHelper.getDisplayNameFromOwnerID(this.ownerID);
	}

	public void setOwner(PlayerEntity player, ItemStack stack)
	{
		// Clears under the old owner and code before they change, then registers under the new
		// ones; reversing the order would clear the new key and leave the old one registered.
		this.clearMyLocation();
		this.personalItem = stack;
		this.owner = player.func_145748_c_().getString();
		this.ownerID = player.func_110124_au().toString();
		this.setMyLocation();
    }

	public void setOwner(String ownerName, String ownerId, ItemStack stack)
	{
		this.clearMyLocation();

		// A null ID leaves the owner and personal item unchanged, yet the registration is still
		// cleared and set again.
		if (ownerId != null)
		{
			this.personalItem = stack;
			this.owner = ownerName;
			this.ownerID = ownerId;
		}

		this.setMyLocation();
	}

	public ItemStack getPersonalItem()
	{
		if (this.personalItem != null && !this.personalItem.func_190926_b())
		{
			// Forces a count of one on the stored stack itself before returning it; a null or
			// empty item gives the empty stack.
			if (this.personalItem.func_190916_E() != 1) this.personalItem.func_190920_e(1);
			return this.personalItem;
		}
		else return ItemStack.field_190927_a;
	}

	public ArrayList<ItemStack> getPumpUpgrades()
	{
		// Returns a new list holding the same stack objects, each forced to a count of one; null
		// entries are skipped.
		ArrayList<ItemStack> upgrades = new ArrayList<>();

		if (!this.pumpUpgrades.isEmpty())
		{
			for (ItemStack stack : this.pumpUpgrades)
			{
				if (stack != null)
				{
					if (stack.func_190916_E() != 1) stack.func_190920_e(1);
					upgrades.add(stack);
				}
			}
		}

		return upgrades;
	}

	public boolean isPublic() { return this.getOwner().equalsIgnoreCase("all"); }
	/**
	 * Team status depends only on the "#" prefix, and the permission methods test team before
	 * public.
	 */
	public boolean isTeam() { return this.ownerID != null && this.ownerID.startsWith("#"); }

	/**
	 * Pads the field itself, so a short stored value is fixed in place on first read.
	 */
	public String getCode()
	{
		while (this.code.length() < 3) this.code = "0" + this.code;
		return this.code.toUpperCase();
	}

	public void setCode(String newCode)
	{
		// Clears before and registers after, so the registration follows the new code; the cache
		// is then dropped because its handlers belong to the old container.
		this.clearMyLocation();
		while (newCode.length() < 3) newCode = "0" + newCode;
		this.code = newCode.toUpperCase();
		this.setMyLocation();
		this.invalidateCaps();
	}

	public boolean hasError()
	{
		return !this.isPublic() && Strings.isNullOrEmpty(this.ownerID);
	}

	@Override
	public RGB16 getRGB16(PlayerEntity player)
	{
		if (player == null) return null;

		int ring = this.getRingHit(player);

		// Only rings 0 to 2 count. For code "0E5", ring 1 parses 'E' as 14, and the colour of dye
		// 14 is returned.
		if (ring >= 0 && ring <= 2)
		{
			// Get current stored color for given ring
			int value = Integer.parseInt("" + this.getCode().charAt(ring), 16);
			// Snap the stored color to the "ideal" version for the shape
			return new RGB16(DyeColor.func_196056_a(value).func_176762_d());
		}
		return null;
	}

	@Override
	public boolean setRGB16(short rgbIndex, PlayerEntity player)
	{
		// The RGB16 index is reduced to a simple colour id and then treated as a dye.
		return this.doColorRing(DyeColor.func_196056_a(RGB16Helper.getSimpleColor(rgbIndex)), player);
	}

	public boolean doColorRing(DyeColor color, PlayerEntity player)
	{
		if (player == null || !this.canEdit(player) || !Configuration.GENERAL.enableInWorldRecoloring.get()) return false;

		int ring = this.getRingHit(player);

		if (ring >= 0 && ring <= 2)
		{
			// The dye id becomes one upper-case hex digit, so dye 14 becomes 'E'.
			char charColor = Integer.toHexString(color.func_196059_a()).toUpperCase().charAt(0);
			char[] charCode = this.getCode().toCharArray();

			if (charCode[ring] != charColor)
			{
				charCode[ring] = charColor;
				// Only a real change rebuilds the code, which moves the registration, and then the
				// tile is synced.
				this.setCode("" + charCode[0] + charCode[1] + charCode[2]);
				Function.syncTile(this);
				return true;
			}
		}
		return false;
	}


	private int getRingHit(PlayerEntity player)
	{
		VoxelShape[] shapes = BlockEnderTank.SHAPES.get(this.func_195044_w().func_177229_b(BlockEnderTank.FACING));
		// Sub-shape indices are shifted down by one, so index 0 maps to -1 and indices 1 to 3 map
		// to rings 0 to 2.
		return Function.getSubShapeHit(player, this.field_174879_c, shapes)-1;
	}

	private void setMyLocation()
	{
		// Registration runs only with a world attached and off the client side, keyed by
		// getOwnerID and getCode.
		if (this.field_145850_b != null && !this.field_145850_b.func_201670_d())
			LocationManager.set(this.getOwnerID(), this.getCode(), this);
	}

	private void clearMyLocation()
	{
		if (this.field_145850_b != null && !this.field_145850_b.func_201670_d())
			LocationManager.clear(this.getOwnerID(), this.getCode(), this);
	}

	@Override
	public void onLoad()
	{
		super.onLoad();
		// Registers on load and clears on chunk unload, so the location registry follows the
		// loaded tiles.
		this.setMyLocation();
    }

	@Override
	public void onChunkUnloaded()
	{
		super.onChunkUnloaded();
		this.clearMyLocation();
	}
}
