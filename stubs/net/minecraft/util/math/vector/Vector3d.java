// Stand-in for Minecraft 1.16.5's Vector3d.
package net.minecraft.util.math.vector;

public class Vector3d
{
	public final double field_72450_a, field_72448_b, field_72449_c; // x, y, z

	public Vector3d(double x, double y, double z)
	{
		field_72450_a = x;
		field_72448_b = y;
		field_72449_c = z;
	}

	public Vector3d func_178787_e(Vector3d v) { return new Vector3d(field_72450_a + v.field_72450_a, field_72448_b + v.field_72448_b, field_72449_c + v.field_72449_c); }
	public Vector3d func_178788_d(Vector3d v) { return func_178787_e(v.func_186678_a(-1)); }
	public Vector3d func_186678_a(double f) { return new Vector3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }

	public double func_72438_d(Vector3d v)
	{
		Vector3d d = func_178788_d(v);
		return Math.sqrt(d.field_72450_a * d.field_72450_a + d.field_72448_b * d.field_72448_b + d.field_72449_c * d.field_72449_c);
	}
}
