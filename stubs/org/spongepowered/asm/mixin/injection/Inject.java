// Stand-in for Mixin (the bytecode patcher cannot be had here; nothing is patched).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Inject
{
	String[] method() default {};
	At[] at();
	boolean cancellable() default false;
	boolean remap() default true;
}
