// Stand-in for Minecraft 1.16.5's TileEntity with Forge's additions.
package net.minecraft.tileentity;

import net.minecraft.block.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;

public abstract class TileEntity implements ICapabilityProvider
{
	private final TileEntityType<?> type;
	protected World field_145850_b;
	protected BlockPos field_174879_c = new BlockPos(0, 0, 0);
	protected boolean removed;
	private BlockState cachedState;

	public TileEntity(TileEntityType<?> type) { this.type = type; }
	public World func_145831_w() { return field_145850_b; }
	public boolean func_145830_o() { return field_145850_b != null; }
	public BlockPos func_174877_v() { return field_174879_c; }
	public boolean func_145837_r() { return removed; }
	public void func_145843_s() { removed = true; invalidateCaps(); }
	public void func_145836_u() { cachedState = null; }
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
	protected void invalidateCaps() {}
	public void onLoad() {}
	public void onChunkUnloaded() {}
	public void func_226984_a_(World world, BlockPos pos) { field_145850_b = world; field_174879_c = pos; }

	public BlockState func_195044_w()
	{
		if (cachedState == null && field_145850_b != null) cachedState = field_145850_b.func_180495_p(field_174879_c);
		return cachedState;
	}

	/**
	 * Minecraft also marks the chunk as changed here; this stub skips that.
	 */
	public void func_70296_d()
	{
		if (field_145850_b == null) return;
		cachedState = field_145850_b.func_180495_p(field_174879_c);
		if (cachedState.func_177230_c() != Blocks.field_150350_a) field_145850_b.func_175666_e(field_174879_c, cachedState.func_177230_c());
	}

	public CompoundNBT func_189515_b(CompoundNBT nbt)
	{
		// A type with no registry name just omits id; Minecraft throws a RuntimeException.
		ResourceLocation id = type == null ? null : type.getRegistryName();
		if (id != null) nbt.func_74778_a("id", id.toString());
		nbt.func_74768_a("x", field_174879_c.func_177958_n());
		nbt.func_74768_a("y", field_174879_c.func_177956_o());
		nbt.func_74768_a("z", field_174879_c.func_177952_p());
		return nbt;
	}

	public void func_230337_a_(BlockState state, CompoundNBT nbt) { if (nbt.func_74764_b("x")) field_174879_c = new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z")); }
}
