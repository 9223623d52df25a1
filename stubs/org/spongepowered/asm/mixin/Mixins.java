// Stand-in for Mixin (the bytecode patcher cannot be had here; nothing is patched).
package org.spongepowered.asm.mixin;

import java.util.*;

public final class Mixins
{
	private static final List<String> CONFIGS = new ArrayList<>();

	public static void addConfigurations(String... configFiles) { CONFIGS.addAll(Arrays.asList(configFiles)); }
	public static List<String> getConfigurations() { return CONFIGS; }
}
