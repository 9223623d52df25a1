// Stand-in for Minecraft 1.16.5's ResourceLocationException, thrown for an id with characters it does not allow.
package net.minecraft.util;

public class ResourceLocationException extends RuntimeException
{
	public ResourceLocationException(String message) { super(message); }
}
