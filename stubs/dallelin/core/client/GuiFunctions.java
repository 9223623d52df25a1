// Stand-in for the maker's core library dallelin.core (not published; rewritten from its callers).
package dallelin.core.client;

import com.mojang.blaze3d.matrix.MatrixStack;

public class GuiFunctions
{
	public static void drawTextureScaled(MatrixStack matrixStack, int x, int y, int u, int v, int width, int height, double scale, float alpha, int[] textureSize) {}
}
