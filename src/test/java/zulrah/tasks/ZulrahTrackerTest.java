package zulrah.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import org.junit.jupiter.api.Test;

class ZulrahTrackerTest extends PluginHarness
{
	@Test
	void followsPhasesAttacksAndKill()
	{
		spawnZulrah();
		assertEquals(ANCHOR, tracker.getAnchorTile());
		assertEquals(ZulrahLocation.INITIAL, phase());

		// The submerge takes the first child; the tick corrects to the sibling Zulrah really surfaced as.
		surface(ZulrahLocation.MAGMA_CENTER_NE);
		assertEquals(ZulrahLocation.MAGMA_CENTER_NE, phase());
		surface(ZulrahLocation.TANZ_CENTER_E);
		assertEquals(ZulrahLocation.TANZ_CENTER_E, phase());

		eventBus.post(new ProjectileSpawned(new Projectile(1044)));
		eventBus.post(new ProjectileSpawned(new Projectile(1046)));
		eventBus.post(new ProjectileSpawned(new Projectile(1)));
		assertEquals(2, tracker.getProjectileHits());
		zulrah.animation = ZulrahTracker.ANIMATION_DIVE;
		eventBus.post(new AnimationChanged(zulrah));
		assertEquals(client.tickCount, tracker.getAttackTick());
		assertEquals(0, tracker.getProjectileHits());

		eventBus.post(new NpcDespawned(zulrah));
		assertEquals(1, tracker.getDespawnCount());
		assertTrue(plugin.getLootPending());
		assertNull(phase());
		assertNull(tracker.getNpc());
	}

	@Test
	void tickCorrectionKeepsPhaseWithoutMatchAndLastPhaseWrapsToRoot()
	{
		spawnZulrah();
		// At the root there is no sibling to correct to.
		zulrah.id = ZulrahPhase.MAGIC.getNpcId();
		tick();
		assertEquals(ZulrahLocation.INITIAL, phase());
		// A submerge while the phase does not match what is seen does not advance.
		eventBus.post(new AnimationChanged(withAnimation(ZulrahTracker.ANIMATION_SUBMERGE)));
		assertEquals(ZulrahLocation.INITIAL, phase());

		zulrah.id = ZulrahPhase.RANGE.getNpcId();
		surface(ZulrahLocation.GREEN_WEST_W);
		// No child of the root is on the west tile, so the first child stays.
		assertEquals(ZulrahLocation.GREEN_EAST_NE, phase());

		zulrah.location = ZulrahLocation.GREEN_EAST_NE.getNpcTile(ANCHOR);
		for (int i = 1; i < TO_JAD_EAST.length; i++)
		{
			surface(TO_JAD_EAST[i]);
		}
		surface(ZulrahLocation.TANZ_CENTER_NE);
		assertEquals(ZulrahLocation.TANZ_CENTER_NE, phase());
		surface(ZulrahLocation.INITIAL);
		assertEquals(ZulrahLocation.INITIAL, phase());
	}

	@Test
	void otherNpcsAreNotTracked()
	{
		enterArena();
		NPC snakeling = new NPC(2045, "Snakeling", ANCHOR);
		eventBus.post(new NpcSpawned(snakeling));
		eventBus.post(new ProjectileSpawned(new Projectile(1044)));
		assertNull(phase());
		spawnZulrah();
		eventBus.post(new NpcDespawned(snakeling));
		assertEquals(0, tracker.getDespawnCount());
		assertEquals(ZulrahLocation.INITIAL, phase());
	}

	private NPC withAnimation(int animation)
	{
		zulrah.animation = animation;
		return zulrah;
	}
}
