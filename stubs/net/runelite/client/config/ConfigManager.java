/*
 * Stand-in for the host's config manager: a config interface is answered by a proxy that returns the value set for
 * the item, else the interface's default.
 */
package net.runelite.client.config;

import com.google.inject.Singleton;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

@Singleton
public class ConfigManager
{
	private final Map<String, Object> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value)
	{
		// Keeps the object as given and posts no event, where RuneLite stores a string and posts
		// ConfigChanged.
		values.put(group + "." + key, value);
	}

	public <T> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) ->
		{
			if (method.getDeclaringClass() == Object.class)
			{
				switch (method.getName())
				{
					case "equals":
						return self == args[0];
					case "hashCode":
						return System.identityHashCode(self);
					default:
						return "Config " + group + " (" + type.getName() + ")";
				}
			}
			String key = method.getAnnotation(ConfigItem.class).keyName();
			if (values.containsKey(group + "." + key))
			{
				return values.get(group + "." + key);
			}
			return MethodHandles.privateLookupIn(type, MethodHandles.lookup())
				.unreflectSpecial(method, type)
				.bindTo(self)
				.invokeWithArguments(args == null ? new Object[0] : args);
		});
		return type.cast(proxy);
	}
}
