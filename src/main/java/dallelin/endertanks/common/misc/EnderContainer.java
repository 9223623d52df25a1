/*
 * Holds the contents of one owner/code channel as a map of per-capability tank handlers built
 * through HandlerRegistry, plus the raw data of handlers that could not be built. load upgrades
 * legacy flat fluid data and then creates and fills handlers; save writes both maps back, so
 * unknown data survives a round trip. The shared capacity is pushed into every built handler, and
 * content changes flag tank data for saving and refresh every tank block on the same channel.
 */
package dallelin.endertanks.common.misc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.capability.IFluidHandler;

import dallelin.endertanks.Configuration;
import dallelin.endertanks.api.HandlerRegistry;
import dallelin.endertanks.api.IEnderTankInfo;
import dallelin.endertanks.api.ITankHandler;
import dallelin.endertanks.api.MissingHandlerEvent;
import dallelin.endertanks.api.StorageAccessMode;
import dallelin.endertanks.modintegration.handlers.TypeFluid;

/** This class is shared across various tanks in order to store/load their data */
public class EnderContainer implements IEnderTankInfo
{
	private final HashMap<String, ITankHandler<?>> handlers = new HashMap<>();
	/**
	 * Raw data for keys no handler could be built for; it is only written back by save and never
	 * read otherwise.
	 */
	private final HashMap<String, CompoundNBT> missing_handlers = new HashMap<>();
	private final String owner;
	private final String code;
	private int capacity = Configuration.UPGRADE_SETTINGS.tankSizeMin.get();

	public EnderContainer(String owner, String code)
	{
		this.owner = owner;
		this.code = code;
	}

	/**
	 * The legacy conversion runs before the key loop because that loop treats every compound tag
	 * as handler data, so a leftover legacy "Tag" compound would otherwise be looked up as a
	 * handler key. A stored Capacity short is clamped into the configured range, e.g. 5 with a
	 * minimum of 8 becomes 8.
	 */
	public EnderContainer load(CompoundNBT nbtTank)
	{
		// === VERSION COMPATIBILITY START ===
		if (nbtTank.func_150297_b("Capacity", Constants.NBT.TAG_SHORT))
			capacity = MathHelper.func_76125_a(nbtTank.func_74765_d("Capacity"), Configuration.UPGRADE_SETTINGS.tankSizeMin.get(), Configuration.UPGRADE_SETTINGS.tankSizeMax.get());

		// Ensure FluidHandler exists for old tanks
		if (nbtTank.func_150297_b("FluidName", Constants.NBT.TAG_STRING))
		{
			String key = HandlerRegistry.getKey(IFluidHandler.class);

			// Existing data under the fluid handler key wins; the legacy fields are dropped either
			// way.
			if (!nbtTank.func_74764_b(key))
			{
				CompoundNBT nbtFluidHandler = new CompoundNBT();
				nbtFluidHandler.func_74778_a("FluidName",nbtTank.func_74779_i("FluidName"));
				nbtFluidHandler.func_74768_a("Amount",nbtTank.func_74762_e("Amount"));
				
				if (nbtTank.func_150297_b("Tag",Constants.NBT.TAG_COMPOUND))
					nbtFluidHandler.func_218657_a("Tag",nbtTank.func_74775_l("Tag"));

				nbtTank.func_218657_a(key,nbtFluidHandler);
			}

			nbtTank.func_82580_o("FluidName");
			nbtTank.func_82580_o("Amount");
			nbtTank.func_82580_o("Tag");
		}
		// === VERSION COMPATIBILITY END ===

		for (String key : nbtTank.func_150296_c())
		{
			if (nbtTank.func_150299_b(key)==Constants.NBT.TAG_COMPOUND)
			{
				CompoundNBT nbtData = nbtTank.func_74775_l(key);
				ITankHandler<?> handler = HandlerRegistry.createHandlerFor(key, this);

				if (handler != null)
				{
					// Capacity is set before load so the handler loads against the container's
					// current size.
					handler.setCapacity(capacity);
					handler.load(nbtData);
					handlers.put(key, handler);
				}
				else
				{
					MissingHandlerEvent event = new MissingHandlerEvent(key, nbtData);
					MinecraftForge.EVENT_BUS.post(event);

					// ALLOW rebuilds the data with the provider's handler but keeps it under the
					// original key; if that handler cannot be made, control falls through to
					// DEFAULT, which keeps the raw data for save. Any other result drops the data,
					// so it is gone after the next save.
					switch (event.getResult())
					{
						case ALLOW:
							handler = HandlerRegistry.createHandlerFor(event.getProviderKey(), this);

							if (handler != null)
							{
								handler.setCapacity(capacity);
								handler.load(nbtData);
								handlers.put(key, handler);
								break;
							}
						case DEFAULT:
							missing_handlers.put(key, nbtData);
							break;
						default:
					}
				}
			}
		}

		return this;
	}

	public CompoundNBT save()
	{
		CompoundNBT nbtTank = new CompoundNBT();

		// Capacity is written only above the configured minimum; load keeps the minimum when the
		// tag is absent.
		if (capacity > Configuration.UPGRADE_SETTINGS.tankSizeMin.get())
			nbtTank.func_74777_a("Capacity", (short)capacity);

		for (Map.Entry<String, ITankHandler<?>> handler : handlers.entrySet())
		{
			CompoundNBT nbtHandler = handler.getValue().save();
			// Handlers returning null or empty data add no key.
			if (nbtHandler != null && !nbtHandler.isEmpty())
				nbtTank.func_218657_a(handler.getKey(), nbtHandler);
		}

		for (Map.Entry<String, CompoundNBT> handler : missing_handlers.entrySet())
		{
			CompoundNBT nbtHandler = handler.getValue();
			if (nbtHandler != null && !nbtHandler.isEmpty())
				nbtTank.func_218657_a(handler.getKey(), nbtHandler);
		}

		return nbtTank;
	}

	/**
	 * Pushes the new value to every built handler; raw data in missing_handlers is left untouched.
	 */
	public void setCapacity(int capacity)
	{
		this.capacity = capacity;

		for (ITankHandler<?> handler : handlers.values())
			handler.setCapacity(capacity);
	}

	@Override
	public int getCapacity()
	{
		return capacity;
	}

	@Override
	public void notifyContentsChange()
	{
		TankHelper.needsSaving = true;
		LocationManager.doBlockUpdate(owner, code);
	}

	/**
	 * A null from the registry is not stored, so later calls ask the registry again.
	 */
	public ITankHandler<?> getOrCreateHandler(String key)
	{
		if (handlers.containsKey(key))
			return handlers.get(key);

		ITankHandler<?> handler = HandlerRegistry.createHandlerFor(key, this);

		if (handler != null)
			handlers.put(key, handler);

		return handler;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> capability, StorageAccessMode access)
	{
		ITankHandler<?> handler = getOrCreateHandler(HandlerRegistry.getKey(capability));
		// The supplier calls getTank with the given access each time the optional is resolved.
		if (handler != null) return LazyOptional.of(() -> handler.getTank(access)).cast();

		return LazyOptional.empty();
	}

	public <T> T getTankFor(Capability<T> capability)
	{
		ITankHandler<?> handler = getOrCreateHandler(HandlerRegistry.getKey(capability));

		if (handler != null)
		{
			// Any exception from getTank yields null, the same result as when no handler exists.
			try
			{
				return (T)handler.getTank(StorageAccessMode.FULL);
			}
			catch (Exception e) {}
		}

		return null;
	}

	public <T> T getTankFor(Class<T> type)
	{
		ITankHandler<?> handler = getOrCreateHandler(HandlerRegistry.getKey(type));

		if (handler != null)
		{
			try
			{
				return (T)handler.getTank(StorageAccessMode.FULL);
			}
			catch (Exception e) {}
		}

		return null;
	}

	@Override
	public List<IFormattableTextComponent> getContentsInfo(boolean bucket)
	{
		List<IFormattableTextComponent> info = new ArrayList<>();

		for (ITankHandler<?> handler : handlers.values())
		{
			// With bucket set, only fluid handlers contribute lines.
			if (bucket && !(handler instanceof TypeFluid.FluidTankHandler)) // Filter for only FluidTankHandlers
				continue;
			
			IFormattableTextComponent entry = handler.getContentsInfo();
			if (entry != null)
				info.add(entry);
		}

		// With no lines, one empty entry shows the capacity, e.g. capacity 32 gives "[0/32K mB]".
		if (info.isEmpty())
			info.add(new StringTextComponent(" ").func_230529_a_(new TranslationTextComponent("info.endertanks.tank.empty")).func_240702_b_(" [0/" + capacity + "K mB]"));

		return info;
	}

	public int getComparatorOutput(String key)
	{
		// A plain lookup, so an unbuilt key returns 0 without creating a handler, unlike
		// getDisplayName.
		ITankHandler<?> handler = handlers.get(key);
		if (handler != null) return handler.getComparatorOutput();

		return 0;
	}

	public ITextComponent getDisplayName(String key)
	{
		ITankHandler<?> handler = getOrCreateHandler(key);
		if (handler != null) return handler.getDisplayName();

		return new StringTextComponent("nil");
	}
}
