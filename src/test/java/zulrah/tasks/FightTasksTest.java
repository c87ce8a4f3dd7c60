package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Projectile;
import net.runelite.api.Skill;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.Test;

class FightTasksTest extends PluginHarness
{
	@Test
	void praysAgainstThePhaseWithTheOffensivePrayer()
	{
		spawnZulrah();
		assertTrue(client.actions.contains("widgetFirstOption PROTECT_FROM_MISSILES"));
		assertTrue(client.actions.contains("widgetFirstOption RIGOUR"));
	}

	@Test
	void jadPhaseFollowsEachProjectile()
	{
		spawnZulrah();
		for (ZulrahLocation next : TO_JAD_EAST)
		{
			surface(next);
		}
		eventBus.post(new ProjectileSpawned(new Projectile(PrayerHandlerTask.magicProjectileId)));
		List<String> actions = twoTicks();
		assertTrue(actions.contains("widgetFirstOption PROTECT_FROM_MAGIC"));
		assertFalse(actions.contains("widgetFirstOption PROTECT_FROM_MISSILES"));

		eventBus.post(new ProjectileSpawned(new Projectile(PrayerHandlerTask.missileProjectileId)));
		actions = twoTicks();
		assertTrue(actions.contains("widgetFirstOption PROTECT_FROM_MISSILES"));
		assertFalse(actions.contains("widgetFirstOption PROTECT_FROM_MAGIC"));
	}

	@Test
	void walksToTheStandTileAndStepsAsideFromMelee()
	{
		spawnZulrah();
		WorldPoint stand = ZulrahLocation.INITIAL.getStandTile(ANCHOR);
		assertTrue(client.actions.contains("setDestination scene (" + (stand.getX() - client.baseX) + ", " + (stand.getY() - client.baseY) + ")"));

		surface(ZulrahLocation.MAGMA_CENTER_NE);
		WorldPoint safeSpot = ZulrahLocation.MAGMA_CENTER_NE.getStandTile(ANCHOR);
		assertTrue(client.actions.contains("walkTo " + safeSpot));
		client.localPlayer.location = safeSpot;
		zulrah.orientation = 1943;
		assertTrue(tickActions().contains("walk " + safeSpot.dx(-2)));
	}

	@Test
	void attacksZulrahUnlessAlreadyAttacking()
	{
		spawnZulrah();
		assertTrue(client.actions.contains("npc 2042 -> Attack"));
		client.localPlayer.interacting = zulrah;
		assertFalse(tickActions().contains("npc 2042 -> Attack"));
	}

	@Test
	void eatsNothingWithoutFood()
	{
		spawnZulrah();
		client.health = 60;
		config("eatAtHP", 60);
		tick();
		assertFalse("Eating".equals(plugin.getManager().getCurrentTask()));
	}

	@Test
	void drinksPotionsAndUsesTheHeart()
	{
		spawnZulrah();
		client.levels.put(Skill.RANGED, 99);
		client.inventory.add(new Item(2444, "Ranging potion(4)", "Drink"));
		assertTrue(tickActions().stream().anyMatch(action -> action.startsWith("Ranging potion(4) -> ")));
		client.boostedLevels.put(Skill.RANGED, 109);
		assertTrue(tickActions().stream().noneMatch(action -> action.startsWith("Ranging potion(4) -> ")));

		leaveToZulAndra();
		client.levels.put(Skill.MAGIC, 99);
		client.inventory.add(new Item(3040, "Magic potion(4)", "Drink"));
		client.inventory.add(new Item(20724, "Imbued heart", "Invigorate"));
		List<String> actions = tickActions();
		assertTrue(actions.contains("Magic potion(4) -> Drink"));
		assertTrue(actions.stream().anyMatch(action -> action.startsWith("Imbued heart -> ")));
		client.varbits.put(5361, 30);
		assertTrue(tickActions().stream().noneMatch(action -> action.startsWith("Imbued heart -> ")));
	}

	@Test
	void swapsGearForThePhaseAndWearsTheRecoilRing()
	{
		config("rangedGear", new ConfigStorageBox<>("Ranged", Map.of("Ranged", new EquipmentSetup(12926))));
		config("mageGear", new ConfigStorageBox<>("Mage", Map.of("Mage", new EquipmentSetup(12899))));
		client.inventory.add(new Item(12926, "Toxic blowpipe", "Wield"));
		client.inventory.add(new Item(12899, "Trident of the swamp", "Wield"));
		spawnZulrah();
		assertTrue(startsWith(client.actions, "Trident of the swamp -> "));
		assertFalse(startsWith(client.actions, "Toxic blowpipe -> "));
		surface(ZulrahLocation.TANZ_EAST_NE);
		assertTrue(startsWith(tickActions(), "Toxic blowpipe -> "));

		leaveToZulAndra();
		assertTrue(startsWith(tickActions(), "Trident of the swamp -> "));

		Item ring = new Item(2550, "Ring of recoil", "Wear");
		client.inventory.add(ring);
		assertTrue(startsWith(tickActions(), "Ring of recoil -> "));
		client.inventory.remove(ring);
		client.equipment.put(EquipmentInventorySlot.RING, ring);
		assertFalse(startsWith(tickActions(), "Ring of recoil -> "));

		// Two pieces of one set are each worn once.
		config("mageGear", new ConfigStorageBox<>("Mage", Map.of("Mage", new EquipmentSetup(4712, 4872))));
		client.inventory.add(new Item(4712, "Ahrim's robetop", "Wear"));
		client.inventory.add(new Item(4872, "Ahrim's hood", "Wear"));
		List<String> actions = tickActions();
		assertEquals(2, actions.size());
		assertTrue(startsWith(actions, "Ahrim's robetop -> ") && startsWith(actions, "Ahrim's hood -> "));
	}

	@Test
	void linkedIdsFindOtherPiecesOfASetButNotTheRecoilRing()
	{
		GearManager gear = injector.getInstance(GearManager.class);
		assertEquals(List.of(4708, 4860, 4859, 4858, 4857, 4856, 4708), gear.getLinkedIds(4708));
		assertEquals(List.of(1), gear.getLinkedIds(1));
		client.inventory.add(new Item(2550, "Ring of recoil", "Wear"));
		assertFalse(gear.equipIds(new int[]{2550}));
		client.inventory.add(new Item(4857, "Set piece", "Wear"));
		assertTrue(gear.equipIds(new int[]{4708}));
	}

	@Test
	void turnsOnTheSpecialWithTheWeaponWhenHurt()
	{
		client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(12926, "Toxic blowpipe", "Wield"));
		client.specEnergy = 60;
		spawnZulrah();
		assertFalse(client.actions.contains("toggle special attack"));
		client.health = 80;
		assertTrue(tickActions().contains("toggle special attack"));
	}

	@Test
	void curesVenomOnceTheIntervalHasPassed() throws InterruptedException
	{
		config("cure", BankOption.CURE_SELF);
		client.venomed = true;
		assertTrue(tickActions().contains("cast CURE_ME"));
		client.venomed = true;
		eventBus.post(new VarbitChanged(102));
		assertFalse(tickActions().contains("cast CURE_ME"));
		Thread.sleep(15_100);
		assertTrue(tickActions().contains("cast CURE_ME"));
		assertFalse(client.venomed);
	}

	@Test
	void teleportsOutWhenOutOfFoodAndHurt()
	{
		spawnZulrah();
		client.equipment.put(EquipmentInventorySlot.RING, new Item(2552, "Ring of dueling(8)", "Rub", "Ferox Enclave"));
		assertFalse(tickActions().contains("Ring of dueling(8) -> Ferox Enclave"));
		client.health = 40;
		assertTrue(tickActions().contains("Ring of dueling(8) -> Ferox Enclave"));
		assertTrue(plugin.isRestocking());
	}

	private List<String> twoTicks()
	{
		List<String> actions = new ArrayList<>(tickActions());
		actions.addAll(tickActions());
		return actions;
	}

	private void leaveToZulAndra()
	{
		client.instanced = false;
		client.mapRegions = new int[0];
		moveTo(TraverseToZulAndraTask.destination);
	}

	private static boolean startsWith(List<String> actions, String prefix)
	{
		return actions.stream().anyMatch(action -> action.startsWith(prefix));
	}
}
