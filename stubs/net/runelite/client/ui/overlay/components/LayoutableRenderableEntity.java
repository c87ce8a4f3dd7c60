/* Stand-in for the host's mark on what a panel can hold. */
package net.runelite.client.ui.overlay.components;

public interface LayoutableRenderableEntity
{
}
