// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.common.integration.lookingat;

public interface LookingAtHelper
{
}
