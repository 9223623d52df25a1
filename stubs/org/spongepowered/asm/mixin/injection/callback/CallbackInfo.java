// Stand-in for Mixin (the bytecode patcher cannot be had here; nothing is patched).
package org.spongepowered.asm.mixin.injection.callback;

/** Handed to an injected handler; cancel() skips the rest of the target method. */
public class CallbackInfo
{
	private final String name;
	private final boolean cancellable;
	private boolean cancelled;

	public CallbackInfo(String name, boolean cancellable)
	{
		this.name = name;
		this.cancellable = cancellable;
	}

	public boolean isCancelled() { return this.cancelled; }

	public void cancel()
	{
		if (!this.cancellable) throw new IllegalStateException(this.name + " is not cancellable");
		this.cancelled = true;
	}
}
