package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.api.util.Text;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;

/**
 * Lists the current phase and the phases that can follow it.
 */
@Singleton
public class ZulrahRotationOverlay extends OverlayPanel {

    private final SquireZulrah zulrah;
    private final ZulrahTracker tracker;

    @Inject
    public ZulrahRotationOverlay(SquireZulrah zulrah, ZulrahTracker tracker) {
        this.zulrah = zulrah;
        this.tracker = tracker;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        PathNode phase = tracker.getCurrentPhase();
        if (zulrah.isPaintDisabled() || phase == null) {
            return null;
        }
        panelComponent.getChildren().add(LineComponent.builder().left("Phase").right(name(phase)).build());
        for (PathNode next : phase.getChildren()) {
            panelComponent.getChildren().add(LineComponent.builder().left("Next").right(name(next)).build());
        }
        return super.render(graphics);
    }

    private static String name(PathNode node) {
        return Text.titleCase(node.getData().getType());
    }
}
