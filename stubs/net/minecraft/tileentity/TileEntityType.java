// Stand-in for Minecraft 1.16.5's TileEntityType.
package net.minecraft.tileentity;

import java.util.function.Supplier;
import com.mojang.datafixers.types.Type;
import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public final class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>>
{
	private final Supplier<? extends T> factory;

	private TileEntityType(Supplier<? extends T> factory) { this.factory = factory; }

	public static final class Builder<T extends TileEntity>
	{
		private final Supplier<? extends T> factory;

		private Builder(Supplier<? extends T> factory) { this.factory = factory; }
		/**
		 * validBlocks is ignored; Minecraft keeps them to check which blocks the type is valid
		 * for.
		 */
		public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) { return new Builder<>(factory); }
		public TileEntityType<T> func_206865_a(Type<?> dataFixerType) { return new TileEntityType<>(factory); }
	}
}
