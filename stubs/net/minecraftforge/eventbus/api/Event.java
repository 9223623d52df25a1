// Stand-in for Forge 36's event base class.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

public class Event
{
	private boolean canceled;
	private Result result = Result.DEFAULT;

	public boolean isCancelable() { return getClass().isAnnotationPresent(Cancelable.class); }
	public boolean isCanceled() { return canceled; }
	public Result getResult() { return result; }
	public void setResult(Result value) { result = value; }

	public void setCanceled(boolean cancel)
	{
		if (!isCancelable()) throw new UnsupportedOperationException();
		canceled = cancel;
	}

	public enum Result { DENY, DEFAULT, ALLOW }

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE) @Inherited
	public @interface HasResult {}
}
