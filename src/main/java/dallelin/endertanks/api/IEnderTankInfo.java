package dallelin.endertanks.api;

import java.util.List;

import net.minecraft.util.text.IFormattableTextComponent;

/** The shared tank a handler belongs to, as seen by that handler */
public interface IEnderTankInfo
{
	/** Capacity in thousands of units; handlers scale it to their own unit (32 = 32000 mB) */
	int getCapacity();

	/** Called by a handler whenever its contents change, so the data is saved and blocks update */
	void notifyContentsChange();

	/** One line per non-empty handler; with bucket set only fluid handlers are listed */
	List<IFormattableTextComponent> getContentsInfo(boolean bucket);
}
