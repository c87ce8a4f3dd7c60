package net.runelite.client.ui.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.overlay.ZulrahInfoBox;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.List;
import net.runelite.api.Perspective;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import org.junit.jupiter.api.Test;
import zulrah.tasks.PluginHarness;
import zulrah.tasks.ZulrahLocation;
import zulrah.tasks.ZulrahOverlay;
import zulrah.tasks.ZulrahRotationOverlay;

class ZulrahOverlaysTest extends PluginHarness
{
	private final BufferedImage image = new BufferedImage(1700, 1700, BufferedImage.TYPE_INT_RGB);
	private final Graphics2D graphics = image.createGraphics();

	@Test
	void infoBoxShowsTheFight()
	{
		ZulrahInfoBox infoBox = injector.getInstance(ZulrahInfoBox.class);
		spawnZulrah();
		zulrah.healthRatio = 20;
		infoBox.render(graphics);
		List<String> lines = infoBox.panelComponent.getLines();
		assertEquals(10, lines.size());
		assertTrue(lines.get(2).endsWith(": 00:00:00"));
		assertTrue(lines.get(3).endsWith(": " + plugin.getManager().getCurrentTask()));
		assertTrue(lines.get(4).endsWith(": false"));
		assertTrue(lines.get(5).endsWith(": false"));
		assertTrue(lines.get(7).endsWith(": 85"));
		assertTrue(lines.get(8).endsWith(": Range"));
		assertTrue(lines.get(9).endsWith(": Range"));

		plugin.setPaintDisabled(true);
		assertNull(infoBox.render(graphics));
	}

	@Test
	void tileOverlayPaintsAnchorAndStandTile()
	{
		spawnZulrah();
		surface(ZulrahLocation.MAGMA_CENTER_NE);
		injector.getInstance(ZulrahOverlay.class).render(graphics);
		assertEquals(Color.BLUE.getRGB(), cornerOf(ANCHOR));
		assertEquals(Color.GREEN.getRGB(), cornerOf(ZulrahLocation.MAGMA_CENTER_NE.getStandTile(ANCHOR)));
	}

	@Test
	void rotationOverlayShowsPhaseAndWhatFollows()
	{
		ZulrahRotationOverlay rotation = injector.getInstance(ZulrahRotationOverlay.class);
		assertNull(rotation.render(graphics));
		spawnZulrah();
		rotation.render(graphics);
		assertEquals(List.of("Phase: Range", "Next: Range", "Next: Magic", "Next: Melee"), rotation.panelComponent.getLines());
	}

	private int cornerOf(WorldPoint tile)
	{
		Rectangle bounds = Perspective.getCanvasTilePoly(client, LocalPoint.fromWorld(client, tile)).getBounds();
		return image.getRGB(bounds.x, bounds.y);
	}
}
