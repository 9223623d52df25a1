// Stand-in for Forge 36's FluidStack.
package net.minecraftforge.fluids;

import java.util.Objects;

import net.minecraft.fluid.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidStack
{
	public static final FluidStack EMPTY = new FluidStack(Fluids.field_204541_a, 0);
	private final Fluid fluid;
	private final CompoundNBT tag;
	private int amount;

	public FluidStack(Fluid fluid, int amount) { this(fluid, amount, null); }
	public FluidStack(FluidStack stack, int amount) { this(stack.getFluid(), amount, stack.tag); }

	/**
	 * A null fluid is accepted and treated as empty, unlike Forge, which throws on a null fluid.
	 */
	private FluidStack(Fluid fluid, int amount, CompoundNBT tag)
	{
		this.fluid = fluid;
		this.amount = amount;
		this.tag = tag == null ? null : tag.func_74737_b();
	}

	public Fluid getFluid() { return isEmpty() ? Fluids.field_204541_a : fluid; }
	public int getAmount() { return isEmpty() ? 0 : amount; }
	public void grow(int amount) { setAmount(this.amount + amount); }
	public boolean isEmpty() { return amount <= 0 || fluid == null || fluid == Fluids.field_204541_a; }
	public FluidStack copy() { return new FluidStack(fluid, amount, tag); }
	public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid() && Objects.equals(tag, other.tag); }
	public boolean isFluidStackIdentical(FluidStack other) { return isFluidEqual(other) && getAmount() == other.getAmount(); }
	public void setAmount(int amount) { this.amount = amount; }

	public CompoundNBT writeToNBT(CompoundNBT nbt)
	{
		nbt.func_74778_a("FluidName", getFluid().getRegistryName().toString());
		nbt.func_74768_a("Amount", getAmount());
		if (tag != null) nbt.func_218657_a("Tag", tag.func_74737_b());
		return nbt;
	}

	public static FluidStack loadFluidStackFromNBT(CompoundNBT nbt)
	{
		if (nbt == null || !nbt.func_74764_b("FluidName")) return EMPTY;
		Fluid fluid = ForgeRegistries.FLUIDS.getValue(new ResourceLocation(nbt.func_74779_i("FluidName")));
		return fluid == null ? EMPTY : new FluidStack(fluid, nbt.func_74762_e("Amount"), nbt.func_150297_b("Tag", 10) ? nbt.func_74775_l("Tag") : null);
	}
}
