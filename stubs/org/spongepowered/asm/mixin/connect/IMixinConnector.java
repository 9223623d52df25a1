// Stand-in for Mixin (the bytecode patcher cannot be had here; nothing is patched).
package org.spongepowered.asm.mixin.connect;

public interface IMixinConnector
{
	void connect();
}
