/*
 * Follows a fight through a fixed tree of ZulrahLocation phases, driven by event subscriptions. A
 * spawn whose name matches the decrypted string starts tracking at the root and anchors on the
 * player's tile; each tick re-snaps the anchor to the nearest instance copy of the arena point
 * and, when the NPC's id or tile disagrees with the current node, switches to a matching sibling.
 * A verified submerge animation advances to the first child, wrapping to the root at a leaf, and a
 * despawn clears state and counts the kill. The overlay and other readers poll the getters.
 */
package zulrah.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.zulrah.SquireZulrah;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Actor;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Projectile;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.events.ProjectileSpawned;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.client.Static;

@Singleton
public class ZulrahTracker {
	// static initializers
	private static final int intConstants[] = new int[10];
	private static final String[] decryptedStrings = new String[1];

	static {
		intConstants[0] = 0;
		intConstants[1] = 1;
		intConstants[2] = 5072;
		intConstants[3] = 5073;
		intConstants[4] = 1044;
		intConstants[5] = 1046;
		intConstants[6] = 28;
		intConstants[7] = 60;
		intConstants[8] = 9007;
		// Cipher.DECRYPT_MODE
		intConstants[9] = 2;
	}

	static {
		// If decryption fails the entry is null, and since equals(null) is false no spawned NPC
		// would then match.
		decryptedStrings[0] = decryptString("+Ooabeqr3Fc=","LkIzL");
	}

	/**
	 * Counts despawns of the tracked NPC; only reset() sets it back to zero.
	 */
	private int despawnCount;

	@Inject
	private SquireZulrah zulrah;
	private static final PathNodeHolder rootHolder;

	private static final RegionPoint ARENA_REGION;
	public static final int ANIMATION_SUBMERGE;
	public static final int ANIMATION_DIVE;

	private PathNode currentPhase;
	private int attackTick;
	private int projectileHits;
	/**
	 * Null means no fight is tracked, which makes the tick and animation handlers do nothing.
	 */
	private NPC zulrahNpc;
	private WorldPoint anchorTile;

	@Subscribe
	public void onNpcSpawned(NpcSpawned event) {
		final NPC npc = event.getNpc();
		if (npc.getName() == null || !npc.getName().equals(decryptedStrings[intConstants[0]])) {
			return;
		}
		zulrahNpc = npc;
		currentPhase = rootHolder.getNode();
		anchorTile = Players.getLocal().getWorldLocation();
	}

	@Subscribe
	public void onNpcDespawned(NpcDespawned event) {
		if (event.getNpc() != zulrahNpc) {
			return;
		}
		despawnCount++;
		zulrah.setLootPending(true);
		zulrahNpc = null;
		anchorTile = null;
		currentPhase = null;
	}

	@Subscribe
	public void onProjectileSpawned(ProjectileSpawned event) {
		final Projectile projectile = event.getProjectile();
		if (projectile.getId() == intConstants[4]) {
			// Both projectile ids add one hit; neither the source nor the target is checked, and
			// the count is cleared on each dive animation.
			projectileHits += intConstants[1];
		} else if (projectile.getId() == intConstants[5]) {
			projectileHits++;
		}
	}

	@Subscribe
	public void onGameTick(GameTick event) {
		if (zulrahNpc == null) {
			return;
		}
		anchorTile = findNearestTile();
		// If the Zulrah NPC is not in the expected tile we need to find a sibling node
		// with that tile.
		if (currentPhase.getData().getType().getNpcId() != zulrahNpc.getId()
				|| !currentPhase.getData().getNpcTile(anchorTile).equals(zulrahNpc.getWorldLocation())) {
			// At the root the parent is null, so no correction is possible and the phase stays as
			// it is.
			final PathNode parentNode = currentPhase.getParent();
			if (parentNode == null) {
				return;
			}
			// Look for child nodes of the parent with the correct tile.
			final List<PathNode> children = new ArrayList<>(parentNode.getChildren());
			// The children are copied before iterating; the first child matching both tile and NPC
			// id wins, and if none matches the current phase is kept.
			for (PathNode node : children) {
				final ZulrahLocation data = node.getData();
				if (data.getNpcTile(anchorTile).equals(zulrahNpc.getWorldLocation())
						&& data.getType().getNpcId() == zulrahNpc.getId()) {
					currentPhase = node;
					break;
				}
			}
		}
	}

	@Subscribe
	public void onAnimationChanged(AnimationChanged event) {
		final Actor actor = event.getActor();
		if (actor != zulrahNpc) {
			return;
		}
		// A dive stores the client tick and clears the hit count; any other non-submerge animation
		// is ignored.
		final int animation = actor.getAnimation();
		if (animation != ANIMATION_SUBMERGE) {
			if (animation == ANIMATION_DIVE) {
				attackTick = Static.getClient().getTickCount();
				projectileHits = 0;
			}
			return;
		}
		// Verify we are at the correct tile by comparing the data for the current
		// phase.
		if (!currentPhase.getData().getNpcTile(anchorTile).equals(zulrahNpc.getWorldLocation())
				|| currentPhase.getData().getType().getNpcId() != zulrahNpc.getId()) {
			return;
		}
		// Advancing is only done after the position check above, so a submerge seen at the wrong
		// tile leaves the phase unchanged.
		final List<PathNode> children = currentPhase.getChildren();
		// If the current phase does not have children, we have reached the end of the
		// tree and need to go back to the root.
		if (children.isEmpty()) {
			currentPhase = rootHolder.getNode();
			return;
		}
		// Always taking the first child relies on the tick handler to move to a sibling: after
		// MAGMA_CENTER_NE then TANZ_CENTER_E this picks GREEN_SOUTH_W, and the next tick switches
		// to GREEN_WEST_W if the NPC stands on that node's tile.
		currentPhase = children.get(0);
	}

	/**
	 * Restarts the rotation at the root and re-anchors on the player while keeping the tracked
	 * NPC.
	 */
	public void resetPhase() {
		currentPhase = rootHolder.getNode();
		anchorTile = Players.getLocal().getWorldLocation();
	}

	/**
	 * Clears all fight state and the despawn count, but leaves the attack tick and hit count as
	 * they were.
	 */
	public void reset() {
		zulrahNpc = null;
		anchorTile = null;
		currentPhase = null;
		despawnCount = intConstants[0];
	}

	/**
	 * toLocalInstance returns every instance copy of the template point; those on the player's
	 * plane are ranked by distance to the player, and null is returned when none is on that plane.
	 */
	private WorldPoint findNearestTile() {
		final Client client = Static.getClient();
		// Finds the copy of the arena point in the current instance nearest to the player.
		return WorldPoint.toLocalInstance(client, ARENA_REGION.toWorld())
				.stream()
				.filter(localPoint -> localPoint.getPlane() == client.getPlane())
				.min(
						Comparator.comparingInt(p -> p.distanceTo(Players.getLocal()))
				)
				.orElse(null);
	}

	public boolean isAtMagmaNorth() {
		return currentPhase.getData() == ZulrahLocation.MAGMA_CENTER_NW || currentPhase.getData() == ZulrahLocation.MAGMA_CENTER_NE;
	}

	static {
		// Builds three rotations from the root; each addChild returns the new child, so a chain is
		// one linear path. The third rotation shares its first two nodes and then splits, so
		// TANZ_CENTER_E has two children.
		PathNode root = new PathNode(ZulrahLocation.INITIAL, null);
		root.addChild(ZulrahLocation.GREEN_EAST_NE)
				.addChild(ZulrahLocation.MAGMA_CENTER_NW)
				.addChild(ZulrahLocation.TANZ_WEST_W)
				.addChild(ZulrahLocation.GREEN_SOUTH_W)
				.addChild(ZulrahLocation.TANZ_EAST_E)
				.addChild(ZulrahLocation.GREEN_CENTER_W)
				.addChild(ZulrahLocation.GREEN_WEST_W)
				.addChild(ZulrahLocation.TANZ_CENTER_E)
				.addChild(ZulrahLocation.JAD_PHASE_E)
				.addChild(ZulrahLocation.TANZ_CENTER_NE);

		root.addChild(ZulrahLocation.TANZ_EAST_NE)
				.addChild(ZulrahLocation.GREEN_SOUTH_W)
				.addChild(ZulrahLocation.TANZ_WEST_W)
				.addChild(ZulrahLocation.MAGMA_CENTER_E)
				.addChild(ZulrahLocation.GREEN_EAST_E)
				.addChild(ZulrahLocation.GREEN_SOUTH_W)
				.addChild(ZulrahLocation.TANZ_WEST_W)
				.addChild(ZulrahLocation.GREEN_CENTER_E)
				.addChild(ZulrahLocation.TANZ_CENTER_E)
				.addChild(ZulrahLocation.JAD_PHASE_E)
				.addChild(ZulrahLocation.TANZ_CENTER_NE);

		// Shared start of the two remaining rotations.
		PathNode node = root.addChild(ZulrahLocation.MAGMA_CENTER_NE)
				.addChild(ZulrahLocation.TANZ_CENTER_E);

		node.addChild(ZulrahLocation.GREEN_SOUTH_W)
				.addChild(ZulrahLocation.MAGMA_CENTER_W)
				.addChild(ZulrahLocation.TANZ_WEST_W)
				.addChild(ZulrahLocation.GREEN_SOUTH_E)
				.addChild(ZulrahLocation.TANZ_SOUTH_CW)
				.addChild(ZulrahLocation.JAD_PHASE_W)
				.addChild(ZulrahLocation.MAGMA_CENTER_NE);

		node.addChild(ZulrahLocation.GREEN_WEST_W)
				.addChild(ZulrahLocation.TANZ_SOUTH_C)
				.addChild(ZulrahLocation.MAGMA_CENTER_W)
				.addChild(ZulrahLocation.GREEN_EAST_CE)
				.addChild(ZulrahLocation.TANZ_SOUTH_CW)
				.addChild(ZulrahLocation.JAD_PHASE_W)
				.addChild(ZulrahLocation.MAGMA_CENTER_NE);

		// The holder is only assigned once the whole tree is built, and all rotations start from
		// the INITIAL root it wraps.
		rootHolder = new PathNodeHolder(root);

		ANIMATION_SUBMERGE = intConstants[2];
		ANIMATION_DIVE = intConstants[3];

		ARENA_REGION = new RegionPoint(intConstants[6], intConstants[7],
				intConstants[0], intConstants[8]);
	}

	public int getDespawnCount() {
		return despawnCount;
	}

	public PathNode getCurrentPhase() {
		return currentPhase;
	}

	public NPC getNpc() {
		return zulrahNpc;
	}

	public WorldPoint getAnchorTile() {
		return anchorTile;
	}

	public int getAttackTick() {
		return attackTick;
	}

	public int getProjectileHits() {
		return projectileHits;
	}

	private static String decryptString(String encrypted,
			String key) {
		try {
			// The Blowfish key is the MD5 digest of the UTF-8 key text, and the ciphertext is
			// Base64 text; intConstants[9] holds Cipher.DECRYPT_MODE.
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)),"Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(intConstants[9],keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))),StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}
	}



}
