/* Stand-in for the host's event bus: calls the @Subscribe methods of registered objects with each posted event. */
package net.runelite.client.eventbus;

import com.google.inject.Singleton;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Singleton
public class EventBus
{
	private static final class Subscriber
	{
		final Object target;
		final Method method;

		Subscriber(Object target, Method method)
		{
			this.target = target;
			this.method = method;
		}
	}

	private final Map<Class<?>, List<Subscriber>> subscribers = new LinkedHashMap<>();

	public void register(Object object)
	{
		Set<String> seen = new HashSet<>();
		for (Class<?> type = object.getClass(); type != null && type != Object.class; type = type.getSuperclass())
		{
			for (Method method : type.getDeclaredMethods())
			{
				if (!method.isAnnotationPresent(Subscribe.class) || method.getParameterCount() != 1)
				{
					continue;
				}
				Class<?> eventType = method.getParameterTypes()[0];
				// A method overridden in a subclass is found once, at the subclass.
				if (!seen.add(method.getName() + "(" + eventType.getName() + ")"))
				{
					continue;
				}
				method.setAccessible(true);
				subscribers.computeIfAbsent(eventType, k -> new ArrayList<>()).add(new Subscriber(object, method));
			}
		}
	}

	public void unregister(Object object)
	{
		for (List<Subscriber> list : subscribers.values())
		{
			list.removeIf(s -> s.target == object);
		}
	}

	public void post(Object event)
	{
		List<Subscriber> targets = new ArrayList<>();
		for (Map.Entry<Class<?>, List<Subscriber>> entry : subscribers.entrySet())
		{
			// Supertypes of the event match too, where RuneLite's bus looks up only the event's
			// exact class.
			if (entry.getKey().isAssignableFrom(event.getClass()))
			{
				targets.addAll(entry.getValue());
			}
		}
		for (Subscriber s : targets)
		{
			// A subscriber's exception propagates and skips the rest, where RuneLite's bus logs it
			// and goes on.
			try
			{
				s.method.invoke(s.target, event);
			}
			catch (InvocationTargetException e)
			{
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException)
				{
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error)
				{
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
			catch (IllegalAccessException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}
