/*
 * Draws two tile outlines over the game scene, the tracker's anchor tile in blue and the current
 * phase's stand tile in green. Each frame it reads the anchor and the current path node from
 * ZulrahTracker, converts both world points to local scene points and then to canvas polygons.
 * Nothing is drawn while painting is disabled, outside an instanced region, or before the tracker
 * has set an anchor.
 */
package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Polygon;

import net.runelite.api.Client;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayUtil;

public class ZulrahOverlay extends Overlay {

	private final ZulrahTracker tracker;
	private final Client client;
	private final SquireZulrah zulrah;

	@Inject
	public ZulrahOverlay(final Client client, final SquireZulrah zulrah, final ZulrahTracker tracker) {
		this.client = client;
		this.zulrah = zulrah;
		this.tracker = tracker;

		// Drawing above the scene with a dynamic position lets the polygons be painted in canvas
		// space over the world instead of in a fixed box.
		setLayer(OverlayLayer.ABOVE_SCENE);
		setPosition(OverlayPosition.DYNAMIC);
	}

	@Override
	public Dimension render(final Graphics2D graphics) {

		if (zulrah.isPaintDisabled() || !client.isInInstancedRegion()) {
			return null;
		}
		final WorldPoint anchorTile = tracker.getAnchorTile();
		if (anchorTile == null) {
			return null;
		}
		// The anchor was null-checked just above, but the current phase is read without a check,
		// so the tracker must set a phase whenever it sets an anchor.
		final ZulrahLocation phaseData = tracker.getCurrentPhase().getData();
		// The stand tile is derived from the anchor by the phase data, so it moves with whichever
		// instance copy of the arena the tracker picked.
		final LocalPoint target = LocalPoint.fromWorld(client, phaseData.getStandTile(anchorTile));
		final LocalPoint anchor = LocalPoint.fromWorld(client, tracker.getAnchorTile());
		// LocalPoint.fromWorld yields null for a world point outside the loaded scene, so either
		// tile being out of range skips the frame.
		if (anchor == null || target == null) {
			return null;
		}
		// Paint the expected tile and anchor.
		final Polygon targetPoly = Perspective.getCanvasTilePoly(client, target);
		final Polygon anchorPoly = Perspective.getCanvasTilePoly(client, anchor);
		// Tiles off screen have no polygon.
		if (anchorPoly != null) {
			OverlayUtil.renderPolygon(graphics, anchorPoly, Color.BLUE);
		}
		if (targetPoly != null) {
			OverlayUtil.renderPolygon(graphics, targetPoly, Color.GREEN);
		}
		// A dynamic overlay that paints straight onto the graphics reports no size, so null is
		// returned on every path.
		return null;
	}

}
