// Stand-in for Mixin (the bytecode patcher cannot be had here; nothing is patched).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface At
{
	String value();
}
