// Stand-in for Forge 36's NonNullSupplier.
package net.minecraftforge.common.util;

public interface NonNullSupplier<T>
{
	T get();
}
