// Stand-in for Minecraft 1.16.5's BlockStateProperties.
package net.minecraft.state.properties;

import net.minecraft.state.*;
import net.minecraft.util.Direction;

public class BlockStateProperties
{
	public static final DirectionProperty field_208157_J = DirectionProperty.func_196962_a("facing", Direction.Plane.HORIZONTAL);
	public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered");
}
