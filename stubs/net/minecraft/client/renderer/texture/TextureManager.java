// Stand-in for Minecraft 1.16.5's TextureManager; binding draws nothing here.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager
{
	public void func_110577_a(ResourceLocation texture) {}
}
