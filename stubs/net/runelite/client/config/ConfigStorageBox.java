/* Stand-in for the host's stored-entries config value: a named set of entries and the name of the selected one. */
package net.runelite.client.config;

import java.util.LinkedHashMap;
import java.util.Map;

public class ConfigStorageBox<T>
{
	private final String selected;
	private final Map<String, T> entries;

	public ConfigStorageBox(String selected, Map<String, T> entries)
	{
		this.selected = selected;
		this.entries = new LinkedHashMap<>(entries);
	}

	/** The selected entry, or null when no entry has the selected name. */
	public T selected(Class<T> type)
	{
		return type.cast(entries.get(selected));
	}

	public String getSelected()
	{
		return selected;
	}
}
