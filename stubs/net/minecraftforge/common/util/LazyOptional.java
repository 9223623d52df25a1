// Stand-in for Forge 36's LazyOptional (a capability's handler, made on first use).
package net.minecraftforge.common.util;

public class LazyOptional<T>
{
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);
	private NonNullSupplier<T> supplier;
	private T value;

	private LazyOptional(NonNullSupplier<T> supplier) { this.supplier = supplier; }
	public static <T> LazyOptional<T> of(NonNullSupplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }
	public static <T> LazyOptional<T> empty() { return EMPTY.cast(); }
	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>)this; }
	public boolean isPresent() { return get() != null; }
	public T orElse(T other) { return get() != null ? value : other; }
	public void invalidate() { supplier = null; value = null; }

	private T get()
	{
		// A null from the supplier means absent and is retried, where Forge throws instead.
		if (value == null && supplier != null) value = supplier.get();
		return value;
	}
}
