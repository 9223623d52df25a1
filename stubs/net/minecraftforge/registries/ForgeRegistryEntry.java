// Stand-in for Forge 36's ForgeRegistryEntry (the named base of blocks, items, tile types, fluids, serializers).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V>
{
	private ResourceLocation registryName;

	public V setRegistryName(String modid, String name) { return setRegistryName(new ResourceLocation(modid, name)); }
	@Override public ResourceLocation getRegistryName() { return registryName; }

	@Override
	@SuppressWarnings("unchecked")
	public V setRegistryName(ResourceLocation name)
	{
		if (registryName != null) throw new IllegalStateException();
		registryName = name;
		return (V)this;
	}
}
