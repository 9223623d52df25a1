// Stand-in for Minecraft 1.16.5's Material.
package net.minecraft.block.material;

public final class Material
{
	public static final Material field_151579_a = new Material(), field_151586_h = new Material(), field_151573_f = new Material();
}
