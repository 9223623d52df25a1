// Stand-in for Minecraft 1.16.5's Entity.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.*;
import net.minecraft.world.World;

public abstract class Entity
{
	public World field_70170_p;
	private final String name;
	private final UUID id;
	private boolean sneaking;
	private Vector3d eye = new Vector3d(0.5, 1.62, 0.5);
	private Vector3d look = new Vector3d(0, 0, 1);

	public Entity(World world, String name, UUID id) { field_70170_p = world; this.name = name; this.id = id; }
	public UUID func_110124_au() { return id; }
	public ITextComponent func_200200_C_() { return new StringTextComponent(name); }
	public ITextComponent func_145748_c_() { return func_200200_C_(); }
	public boolean func_225608_bj_() { return sneaking; }
	public void func_226284_e_(boolean sneaking) { this.sneaking = sneaking; }
	public Team func_96124_cp() { return field_70170_p == null ? null : field_70170_p.func_96441_U().func_96509_i(name); }
	/**
	 * Eye and look ignore partialTicks and return stored vectors, unlike the game.
	 */
	public Vector3d func_174824_e(float partialTicks) { return eye; }
	public Vector3d func_70676_i(float partialTicks) { return look; }

	/**
	 * Derived from the look vector, not yaw; ties give north or south.
	 */
	public Direction func_174811_aO()
	{
		double x = look.field_72450_a, z = look.field_72449_c;
		return Math.abs(x) > Math.abs(z) ? (x > 0 ? Direction.EAST : Direction.WEST) : (z > 0 ? Direction.SOUTH : Direction.NORTH);
	}

	public void lookAt(Vector3d eye, Vector3d target) { this.eye = eye; look = target.func_178788_d(eye).func_186678_a(1 / target.func_72438_d(eye)); }
}
