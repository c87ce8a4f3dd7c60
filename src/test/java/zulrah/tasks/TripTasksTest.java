package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.zulrah.SquireZulrah;
import java.util.List;
import java.util.Map;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.TileItem;
import net.runelite.api.TileObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldArea;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.events.NpcLootReceived;
import net.runelite.client.plugins.squire.bankloadouts.BankLoadout;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;
import org.junit.jupiter.api.Test;

class TripTasksTest extends PluginHarness
{
	private static final WorldPoint FEROX = new WorldPoint(3130, 3631, 0);
	private static final WorldPoint AWAY = new WorldPoint(3100, 3500, 0);
	private static final WorldPoint ZUL_ANDRA = TraverseToZulAndraTask.destination;

	@Test
	void afterTheKillDisablesPrayersLootsAndTeleportsOut()
	{
		enterArena();
		client.prayers.add(Prayer.PROTECT_FROM_MAGIC);
		client.tileItems.add(new TileItem(12934, "Zulrah's scales", ANCHOR));
		List<String> actions = tickActions();
		assertTrue(actions.contains("toggle PROTECT_FROM_MAGIC"));
		assertTrue(client.prayers.isEmpty());
		assertTrue(startsWith(actions, "Zulrah's scales -> "));

		client.tileItems.clear();
		assertTrue(tickActions().isEmpty());
		eventBus.post(new NpcLootReceived());
		client.inventory.add(new Item(2552, "Ring of dueling(8)", "Rub", "Ferox Enclave"));
		assertTrue(tickActions().contains("Ring of dueling(8) -> Ferox Enclave"));
		assertTrue(plugin.isRestocking());
		client.inventory.add(new Item(8013, "Teleport to house", "Break"));
		assertTrue(tickActions().contains("Teleport to house -> Break"));
	}

	@Test
	void boardsTheBoatAtZulAndraAndTurnsOnRun()
	{
		moveTo(ZUL_ANDRA);
		client.tileObjects.add(new TileObject(10068, "Sacrificial boat", ZUL_ANDRA.dx(3)));
		client.runEnergy = 50;
		List<String> actions = tickActions();
		assertTrue(startsWith(actions, "Sacrificial boat -> "));
		assertTrue(actions.contains("toggle run"));
	}

	@Test
	void hopsToAMembersWorldOfTheSameLocationBeforeBoardingWhenDue()
	{
		config("hop", true);
		client.currentWorld = new World(302, true, true, 0);
		client.worlds.addAll(List.of(client.currentWorld, new World(303, true, true, 0), new World(304, true, false, 0),
			new World(305, true, true, 1), new World(306, false, true, 0)));
		moveTo(ZUL_ANDRA);
		client.tileObjects.add(new TileObject(10068, "Sacrificial boat", ZUL_ANDRA.dx(3)));
		assertFalse(startsWith(tickActions(), "hopTo "));
		client.tickCount = 6001;
		assertTrue(tickActions().contains("hopTo world 303"));
	}

	@Test
	void travelsToZulAndraByTeleportOrOnFoot()
	{
		moveTo(new WorldPoint(3270, 4740, 0));
		client.inventory.add(new Item(12938, "Zul-andra teleport", "Teleport"));
		assertTrue(startsWith(tickActions(), "Zul-andra teleport -> "));

		config("transport", TransportMode.WALK);
		config("cure", BankOption.IGNORE);
		List<String> actions = tickActions();
		assertFalse(startsWith(actions, "Zul-andra teleport -> "));
		assertTrue(actions.contains("walkTo " + ZUL_ANDRA));
	}

	@Test
	void banksAtTheConfiguredBank()
	{
		atFeroxBank();
		config("bankLoadout", new ConfigStorageBox<>("Zulrah", Map.of("Zulrah", new BankLoadout(Map.of(385, 1)))));
		config("mageGear", new ConfigStorageBox<>("Mage", Map.of("Mage", new EquipmentSetup(12899))));
		client.bank.add(new Item(385, "Shark", "Eat"));
		plugin.setRestocking(true);
		moveTo(AWAY);
		assertTrue(tickActions().contains("walkTo " + FEROX));

		moveTo(FEROX);
		Item trident = new Item(12899, "Trident of the swamp", "Wield");
		client.inventory.add(trident);
		assertTrue(startsWith(tickActions(), "Trident of the swamp -> "));
		client.inventory.remove(trident);
		assertTrue(tickActions().contains("open bank"));
		assertTrue(tickActions().contains("withdraw 385 x1"));
		tick();
		tick();
		assertFalse(plugin.isRestocking());

		plugin.setRestocking(true);
		moveTo(AWAY);
		assertTrue(tickActions().contains("close bank"));
	}

	@Test
	void bankTasksWaitForTheBankSettingStateAndRestocking()
	{
		atFeroxBank();
		config("bankLoadout", new ConfigStorageBox<>("Zulrah", Map.of("Zulrah", new BankLoadout(Map.of(385, 1)))));
		moveTo(AWAY);
		assertFalse(tickActions().contains("walkTo " + FEROX));
		plugin.setRestocking(true);
		plugin.setState(TaskState.COLLECTING_ZULRAH);
		assertFalse(tickActions().contains("walkTo " + FEROX));

		plugin.setState(TaskState.DONE);
		config("bank", false);
		moveTo(FEROX);
		assertFalse(tickActions().contains("open bank"));
		config("bank", true);
		assertTrue(tickActions().contains("open bank"));
	}

	@Test
	void recoversAfterADeath()
	{
		atFeroxBank();
		client.bank.add(new Item(12938, "Zul-andra teleport", "Teleport"));
		moveTo(AWAY);
		eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, hidden(SquireZulrah.class, "messages")));
		assertTrue(startsWith(tickActions(), "walkTo area "));
		moveTo(FEROX);
		assertTrue(tickActions().contains("open bank"));
		assertTrue(tickActions().contains("withdraw 12938 x1"));
		assertTrue(tickActions().contains("close bank"));
		assertTrue(tickActions().contains("walkTo " + ZUL_ANDRA));
		assertEquals(TaskState.TRANSPORTING_ZULRAH, plugin.getState());

		moveTo(ZUL_ANDRA);
		client.npcs.add(new NPC(2033, "Priestess Zul-Gwenwynig", ZUL_ANDRA.dx(2)));
		tick();
		assertEquals(TaskState.COLLECTING_ZULRAH, plugin.getState());
		assertTrue(startsWith(tickActions(), "npc 2033 -> "));
		config("mageGear", new ConfigStorageBox<>("Mage", Map.of("Mage", new EquipmentSetup(12899))));
		client.inventory.add(new Item(12899, "Trident of the swamp", "Wield"));
		assertTrue(startsWith(tickActions(), "Trident of the swamp -> "));
	}

	@Test
	void pressContinueWaitsForADialogThatCanContinue()
	{
		client.dialogOpen = true;
		tick();
		assertNotEquals("Pressing continue", plugin.getManager().getCurrentTask());
	}

	private void atFeroxBank()
	{
		client.bankLocations.add(new BankLocation(new WorldArea(FEROX.dx(-3).dy(-3), 7, 7)));
	}

	private static boolean startsWith(List<String> actions, String prefix)
	{
		return actions.stream().anyMatch(action -> action.startsWith(prefix));
	}
}
