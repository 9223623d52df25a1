/*
 * Adds this mod's mixin configuration file to the Mixin framework when connect is called, so its
 * mixins get applied.
 */
package dallelin.endertanks.mixins;

import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.connect.IMixinConnector;

public class MixinConnector implements IMixinConnector
{
	@Override
	public void connect()
	{
		Mixins.addConfigurations("mixins.endertanks.json");
	}
}
