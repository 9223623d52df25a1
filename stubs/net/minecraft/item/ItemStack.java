// Stand-in for Minecraft 1.16.5's ItemStack with Forge's capabilities.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack implements ICapabilityProvider
{
	public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
	private final Item item;
	private int count;
	private CompoundNBT tag;
	private ICapabilityProvider capabilities;
	private boolean capabilitiesMade;

	public ItemStack(IItemProvider item) { this(item, 1); }
	public ItemStack(IItemProvider item, int count) { this.item = item == null ? null : item.func_199767_j(); this.count = count; }
	public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }
	public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }
	public int func_190916_E() { return func_190926_b() ? 0 : count; }
	public void func_190920_e(int count) { this.count = count; }
	public void func_190918_g(int amount) { count -= amount; }
	public boolean func_77942_o() { return !func_190926_b() && tag != null && !tag.isEmpty(); }
	public CompoundNBT func_77978_p() { return tag; }
	public void func_77982_d(CompoundNBT tag) { this.tag = tag; }

	public ItemStack func_77946_l()
	{
		if (func_190926_b()) return field_190927_a;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null) copy.tag = tag.func_74737_b();
		return copy;
	}

	public CompoundNBT func_77955_b(CompoundNBT nbt)
	{
		nbt.func_74778_a("id", String.valueOf(func_77973_b().getRegistryName()));
		// Count is written as an int; the game stores a byte, so counts over 127 do not wrap here.
		nbt.func_74768_a("Count", func_190916_E());
		if (tag != null) nbt.func_218657_a("tag", tag.func_74737_b());
		return nbt;
	}

	public static ItemStack func_199557_a(CompoundNBT nbt)
	{
		String id = nbt.func_74779_i("id");
		Item item = id.isEmpty() ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
		if (item == null) return field_190927_a;
		ItemStack stack = new ItemStack(item, nbt.func_74762_e("Count"));
		if (nbt.func_150297_b("tag", 10)) stack.tag = nbt.func_74775_l("tag");
		return stack;
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side)
	{
		if (func_190926_b()) return LazyOptional.empty();
		// Built lazily from the item alone; the game builds them in the constructor and fires the
		// attach event.
		if (!capabilitiesMade) capabilities = item.initCapabilities(this, null);
		capabilitiesMade = true;
		return capabilities == null ? LazyOptional.empty() : capabilities.getCapability(cap, side);
	}
}
