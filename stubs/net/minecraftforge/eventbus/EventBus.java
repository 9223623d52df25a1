// Stand-in for Forge 36's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus
{
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public void reset() { listeners.clear(); }

	@Override
	public void register(Object target)
	{
		boolean isClass = target instanceof Class;
		for (Method m : (isClass ? (Class<?>)target : target.getClass()).getMethods())
		{
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
			if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) throw new IllegalArgumentException();
			Type p = m.getGenericParameterTypes()[0];
			Type g = p instanceof ParameterizedType ? ((ParameterizedType)p).getActualTypeArguments()[0] : null;
			if (g instanceof ParameterizedType) g = ((ParameterizedType)g).getRawType();
			m.setAccessible(true);
			listeners.add(new Listener(m.getParameterTypes()[0], g instanceof Class ? g : null, e ->
			{
				try {m.invoke(isClass ? null : target, e);}
				catch (InvocationTargetException x) {throw x.getCause() instanceof RuntimeException ? (RuntimeException)x.getCause() : new RuntimeException(x.getCause());}
				catch (IllegalAccessException x) {throw new RuntimeException(x);}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer)
	{
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		listeners.add(new Listener(type, null, e -> consumer.accept((T)e)));
	}

	@Override
	public boolean post(Event event)
	{
		// Listeners run in registration order, without Forge's priorities.
		for (Listener l : listeners)
		{
			// Once canceled, no later listener runs here, whereas Forge still calls listeners
			// subscribed with receiveCanceled.
			if (event.isCancelable() && event.isCanceled()) break;
			if (l.type.isInstance(event) && (l.generic == null || event instanceof GenericEvent && ((GenericEvent<?>)event).getGenericType() == l.generic)) l.call.accept(event);
		}
		return event.isCancelable() && event.isCanceled();
	}

	private static class Listener
	{
		final Class<?> type;
		final Type generic;
		final Consumer<Event> call;

		Listener(Class<?> type, Type generic, Consumer<Event> call) { this.type = type; this.generic = generic; this.call = call; }
	}
}
