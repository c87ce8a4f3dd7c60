/* Stand-in for the game's equipment slots that the plug-in reads. */
package net.runelite.api;

public enum EquipmentInventorySlot
{
	WEAPON,
	RING
}
