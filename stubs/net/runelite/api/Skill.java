/* Stand-in for the game's skills that the plug-in's potions boost. */
package net.runelite.api;

public enum Skill
{
	RANGED,
	MAGIC
}
