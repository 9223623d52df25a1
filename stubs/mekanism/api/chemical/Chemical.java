// Stand-in for Mekanism's API (Mekanism cannot be had here).
package mekanism.api.chemical;

import java.util.*;

public abstract class Chemical<C extends Chemical<C>>
{
	static final Map<String, Chemical<?>> BY_KEY = new HashMap<>();
	private final String translationKey;

	protected Chemical(String translationKey) { BY_KEY.put(this.translationKey = translationKey, this); }
	public String getTranslationKey() { return translationKey; }
}
