// Stand-in for Minecraft 1.16.5's MatrixStack, the render transform stack (nothing is drawn here).
package com.mojang.blaze3d.matrix;

/**
 * Empty, unlike Minecraft's MatrixStack, which keeps a transform stack.
 */
public class MatrixStack
{
}
