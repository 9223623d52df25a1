// Stand-in for Forge 36's @OnlyIn side marker.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn
{
	Dist value();
}
