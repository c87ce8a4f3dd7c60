package zulrah.tasks;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.zulrah.SquireZulrah;
import java.lang.reflect.Field;
import java.util.List;
import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.client.Static;
import org.junit.jupiter.api.BeforeEach;

/**
 * Does the host's part for the tests: the plug-in built by the injector and started by the framework
 * stand-in, on game state that each test sets, one game tick at a time.
 */
public abstract class PluginHarness
{
	/** The arena tile that the tracker anchors Zulrah's phases to. */
	public static final WorldPoint ANCHOR = new RegionPoint(28, 60, 0, 9007).toWorld();

	/** The phases of the first rotation from the start up to its jad phase. */
	public static final ZulrahLocation[] TO_JAD_EAST = {ZulrahLocation.GREEN_EAST_NE, ZulrahLocation.MAGMA_CENTER_NW,
		ZulrahLocation.TANZ_WEST_W, ZulrahLocation.GREEN_SOUTH_W, ZulrahLocation.TANZ_EAST_E, ZulrahLocation.GREEN_CENTER_W,
		ZulrahLocation.GREEN_WEST_W, ZulrahLocation.TANZ_CENTER_E, ZulrahLocation.JAD_PHASE_E};

	protected final Client client = new Client();
	protected final SquireZulrah plugin = new SquireZulrah();
	protected Injector injector;
	protected EventBus eventBus;
	protected ZulrahTracker tracker;
	protected NPC zulrah;

	@BeforeEach
	void startPlugin()
	{
		Static.setClient(client);
		client.localPlayer = new Player("Player", ANCHOR);
		client.health = 99;
		client.maxHealth = 99;
		for (Prayer prayer : Prayer.values())
		{
			int id = prayer.getWidgetInfo().getId();
			client.widgets.put(id, new Widget(id));
		}
		injector = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(client), plugin);
		eventBus = injector.getInstance(EventBus.class);
		tracker = injector.getInstance(ZulrahTracker.class);
		plugin.start(injector);
	}

	protected void config(String key, Object value)
	{
		injector.getInstance(ConfigManager.class).setConfiguration("squirezulrah", key, value);
	}

	/** Puts the player on a tile, with the scene loaded around it. */
	protected void moveTo(WorldPoint tile)
	{
		client.localPlayer.location = tile;
		client.baseX = tile.getX() - 52;
		client.baseY = tile.getY() - 52;
	}

	protected void enterArena()
	{
		client.instanced = true;
		client.mapRegions = new int[]{9007, 9008};
		moveTo(ANCHOR);
	}

	/** Zulrah spawns in the arena, named as the tracker decodes the boss's name, and a tick anchors it. */
	protected void spawnZulrah()
	{
		enterArena();
		zulrah = new NPC(2042, hidden(ZulrahTracker.class, "decryptedStrings"), ZulrahLocation.INITIAL.getNpcTile(ANCHOR));
		client.npcs.add(zulrah);
		eventBus.post(new NpcSpawned(zulrah));
		tick();
	}

	/** Zulrah submerges and surfaces as the given phase, seen on the next tick. */
	protected void surface(ZulrahLocation next)
	{
		zulrah.animation = ZulrahTracker.ANIMATION_SUBMERGE;
		eventBus.post(new AnimationChanged(zulrah));
		zulrah.id = next.getType().getNpcId();
		zulrah.location = next.getNpcTile(ANCHOR);
		tick();
	}

	protected void tick()
	{
		client.tickCount++;
		eventBus.post(new GameTick());
		plugin.getManager().tick();
	}

	/** The actions logged by one tick. */
	protected List<String> tickActions()
	{
		int before = client.actions.size();
		tick();
		return client.actions.subList(before, client.actions.size());
	}

	protected ZulrahLocation phase()
	{
		return tracker.getCurrentPhase() == null ? null : tracker.getCurrentPhase().getData();
	}

	/** The first entry of a class's table of hidden strings, as the code itself decoded it. */
	protected static String hidden(Class<?> type, String field)
	{
		try
		{
			Field table = type.getDeclaredField(field);
			table.setAccessible(true);
			return ((String[]) table.get(null))[0];
		}
		catch (ReflectiveOperationException e)
		{
			throw new AssertionError(e);
		}
	}
}
