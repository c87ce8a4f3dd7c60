/* Stand-in for the host's overlay manager: the overlays currently shown. */
package net.runelite.client.ui.overlay;

import com.google.inject.Singleton;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Singleton
public class OverlayManager
{
	private final List<Overlay> overlays = new ArrayList<>();

	/**
	 * RuneLite's returns a boolean and re-sorts the overlays.
	 */
	public void add(Overlay overlay)
	{
		if (!overlays.contains(overlay))
		{
			overlays.add(overlay);
		}
	}

	public void remove(Overlay overlay)
	{
		overlays.remove(overlay);
	}

	public List<Overlay> getOverlays()
	{
		return Collections.unmodifiableList(new ArrayList<>(overlays));
	}
}
