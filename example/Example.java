import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.zulrah.SquireZulrah;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcSpawned;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.client.Static;
import zulrah.tasks.ZulrahLocation;
import zulrah.tasks.ZulrahTracker;

/**
 * The start: does the host's part for the plug-in on a small fight in Zulrah's arena, then renders the
 * overlays to overlays.png. The plug-in's own classes do all the work.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Client client = new Client();
		Static.setClient(client);
		SquireZulrah plugin = new SquireZulrah();
		Injector injector = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(client), plugin);
		plugin.start(injector);
		EventBus eventBus = injector.getInstance(EventBus.class);

		// The player in the arena instance, with food, gear and the prayer book.
		WorldPoint anchor = new RegionPoint(28, 60, 0, 9007).toWorld();
		client.instanced = true;
		client.mapRegions = new int[]{9007, 9008};
		client.baseX = anchor.getX() - 52;
		client.baseY = anchor.getY() - 52;
		client.localPlayer = new Player("Player", ZulrahLocation.INITIAL.getStandTile(anchor));
		client.health = 99;
		client.maxHealth = 99;
		client.specEnergy = 100;
		client.runEnergy = 100;
		client.equipment.put(EquipmentInventorySlot.WEAPON, new Item(12926, "Toxic blowpipe", "Wield"));
		client.inventory.add(new Item(385, "Shark", "Eat"));
		for (Prayer prayer : Prayer.values())
		{
			int id = prayer.getWidgetInfo().getId();
			client.widgets.put(id, new Widget(id));
		}

		// Zulrah spawns, named as the tracker decodes the boss's name.
		Field names = ZulrahTracker.class.getDeclaredField("decryptedStrings");
		names.setAccessible(true);
		NPC zulrah = new NPC(2042, ((String[]) names.get(null))[0], ZulrahLocation.INITIAL.getNpcTile(anchor));
		zulrah.healthRatio = 100;
		client.npcs.add(zulrah);
		eventBus.post(new NpcSpawned(zulrah));

		ZulrahTracker tracker = injector.getInstance(ZulrahTracker.class);
		for (int tick = 1; tick <= 6; tick++)
		{
			if (tick == 4)
			{
				// Zulrah dives and comes back in its melee form.
				zulrah.animation = ZulrahTracker.ANIMATION_SUBMERGE;
				eventBus.post(new AnimationChanged(zulrah));
				zulrah.id = 2043;
				zulrah.location = ZulrahLocation.MAGMA_CENTER_NE.getNpcTile(anchor);
			}
			int logged = client.actions.size();
			client.tickCount++;
			eventBus.post(new GameTick());
			plugin.getManager().tick();
			System.out.println("tick " + tick + ": phase " + tracker.getCurrentPhase().getData()
				+ ", task " + plugin.getManager().getCurrentTask()
				+ ", actions " + client.actions.subList(logged, client.actions.size()));
		}

		BufferedImage image = new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, 640, 400);
		int panelX = 0;
		for (Overlay overlay : injector.getInstance(OverlayManager.class).getOverlays())
		{
			Graphics2D g = (Graphics2D) graphics.create();
			if (overlay instanceof zulrah.tasks.ZulrahOverlay)
			{
				// Scene overlays: centre the anchor tile in the right half.
				g.translate(480 - 52 * 16, 200 - (103 - 52) * 16);
			}
			else
			{
				g.translate(panelX, 0);
				panelX += 160;
			}
			overlay.render(g);
			g.dispose();
		}
		ImageIO.write(image, "png", new File("overlays.png"));
		System.out.println("overlays rendered to overlays.png");
		plugin.stop();
	}
}
