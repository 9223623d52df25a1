// Stand-in for Forge 36's Constants (NBT tag ids).
package net.minecraftforge.common.util;

public class Constants
{
	public static class NBT
	{
		public static final int TAG_SHORT = 2, TAG_STRING = 8, TAG_COMPOUND = 10;
	}
}
