// Stand-in for Forge 36's NonNullConsumer.
package net.minecraftforge.common.util;

public interface NonNullConsumer<T>
{
	void accept(T t);
}
