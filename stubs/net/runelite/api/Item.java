/* Stand-in for a game item: plain state, and its interactions go to the client's action log. */
package net.runelite.api;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.unethicalite.client.Static;

public class Item
{
	private final int id;
	private final String name;
	private final List<String> actions;

	public Item(int id, String name, String... actions)
	{
		this.id = id;
		this.name = name;
		this.actions = Arrays.asList(actions);
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasAction(String... names)
	{
		return Arrays.stream(names).anyMatch(actions::contains);
	}

	public boolean hasAction(Predicate<String> filter)
	{
		return actions.stream().anyMatch(filter);
	}

	public void interact(String action)
	{
		Static.getClient().act(name + " -> " + action);
	}

	public void interact(String... choices)
	{
		interact(Arrays.stream(choices).filter(actions::contains).findFirst().orElse(null));
	}

	public void interact(Predicate<String> filter)
	{
		interact(actions.stream().filter(filter).findFirst().orElse(null));
	}

	public void useOn(Item target)
	{
		Static.getClient().act(name + " -> Use on " + (target == null ? null : target.getName()));
	}
}
