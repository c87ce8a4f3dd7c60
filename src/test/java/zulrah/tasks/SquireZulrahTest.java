package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.SquireZulrah;
import net.runelite.api.ChatMessageType;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class SquireZulrahTest extends PluginHarness
{
	@Test
	void startLootDeathAndStop()
	{
		OverlayManager overlays = injector.getInstance(OverlayManager.class);
		assertFalse(plugin.isRestocking());
		assertFalse(plugin.getLootPending());
		assertEquals(TaskState.DONE, plugin.getState());
		assertEquals(3, overlays.getOverlays().size());

		spawnZulrah();
		assertEquals(ZulrahLocation.INITIAL, phase());

		eventBus.post(new NpcLootReceived());
		assertTrue(plugin.getLootPending());

		eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, hidden(SquireZulrah.class, "messages")));
		assertEquals(TaskState.BANKING, plugin.getState());
		assertEquals(1, plugin.getBankTrips());

		plugin.stop();
		assertTrue(overlays.getOverlays().isEmpty());
		tracker.reset();
		spawnZulrah();
		assertNull(phase());
	}
}
