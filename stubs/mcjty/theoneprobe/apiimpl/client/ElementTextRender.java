// Stand-in for The One Probe's API (The One Probe cannot be had here).
package mcjty.theoneprobe.apiimpl.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;

public class ElementTextRender
{
	/**
	 * Draws nothing here, unlike The One Probe, which renders the text.
	 */
	public static void render(ITextComponent text, MatrixStack matrixStack, int x, int y) {}
	public static int getWidth(ITextComponent text) { return 6 * text.getString().length(); }
}
