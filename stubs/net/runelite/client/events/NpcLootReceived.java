/* Stand-in for the host's event posted when an NPC's loot drops. */
package net.runelite.client.events;

public class NpcLootReceived
{
}
