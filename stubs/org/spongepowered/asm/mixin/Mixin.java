// Stand-in for Mixin (the bytecode patcher cannot be had here; nothing is patched).
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mixin
{
	Class<?>[] value() default {};
	boolean remap() default true;
}
