/* Stand-in for the host's event posted once per game tick. */
package net.runelite.api.events;

public class GameTick
{
}
