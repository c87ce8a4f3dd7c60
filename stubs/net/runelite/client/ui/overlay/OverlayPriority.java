/* Stand-in for the host's overlay priorities. */
package net.runelite.client.ui.overlay;

public enum OverlayPriority
{
	LOW
}
