// Stand-in for Mixin (the bytecode patcher cannot be had here; nothing is patched).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo
{
	private final boolean cancellable;
	private boolean cancelled;

	public CallbackInfo(String name, boolean cancellable) { this.cancellable = cancellable; }
	public boolean isCancelled() { return cancelled; }

	public void cancel()
	{
		// Mixin throws CancellationException instead.
		if (!cancellable) throw new IllegalStateException();
		cancelled = true;
	}
}
