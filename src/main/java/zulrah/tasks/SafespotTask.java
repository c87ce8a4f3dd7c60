package zulrah.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.zulrah.SquireZulrahConfig;

import java.util.Iterator;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Moving to safespot", priority = 15)
public class SafespotTask extends BaseZulrahTask
{
	
	@Inject
	protected SafespotTask(ZulrahTracker context, Client client, SquireZulrahConfig config)
	{
		super(context, client, config);
	}
	
	@Override
	public boolean performTask()
	{
		Player local = Players.getLocal();
		if (isNull(local))
			return false;
		
		WorldPoint anchor = getAnchorPoint();
		if (isNull(anchor))
			return false;
		
		WorldPoint desiredLoc = anchor;
		if (sameReference(context.getCurrentPhase().getData(), ZulrahLocation.JAD_PHASE_W) && greaterOrEqual(context.getProjectileHits(), intConstants[1]))
		{
			desiredLoc = context.getCurrentPhase().getChildren().get(0).getData().getStandTile(
				context.getAnchorTile());
		}
		
		if (isNonZero((local.getWorldLocation().equals(desiredLoc)) ? intConstants[4] : intConstants[0]))
			return false;
		
		if (isNonZero((hasBlockingObject(desiredLoc)) ? intConstants[4] : intConstants[0]))
			return false;
		
		// Already close to the destination while at a north magma spot
		int dist = desiredLoc.distanceTo2D(local.getWorldLocation());
		if (lessOrEqual(dist, intConstants[2]) && isNonZero((context.isAtMagmaNorth()) ? intConstants[4] : intConstants[0]))
			return false;
		
		ScenePoint scene = ScenePoint.fromWorld(desiredLoc);
		Movement.setDestination(scene.getX(), scene.getY());
		
		sleep(intConstants[3]);
		
		return greaterThan(dist, intConstants[3]);
	}
	
	private boolean hasBlockingObject(WorldPoint loc)
	{
		Iterator<TileObject> iterator = TileObjects.getAll().iterator();
		
		while (isNonZero((iterator.hasNext()) ? intConstants[4] : intConstants[0]))
		{
			TileObject tile = iterator.next();
			if (equal(tile.getId(), intConstants[5]) && isNonZero((((GameObject) tile).getWorldArea().contains2D(loc)) ? intConstants[4] : intConstants[0]))
			{
				return true;
			}
		}
		
		return false;
	}
	
	private static int[] intConstants;

	private static void initIntConstants() {
		intConstants = new int[6];
		intConstants[2] = 4;
		intConstants[3] = 2;
		intConstants[0] = 0;
		intConstants[1] = 10;
		intConstants[4] = 1;
		intConstants[5] = 11700;
	}
	static
	{
		initIntConstants();
	}

	private static boolean sameReference(Object left, Object right)
	{
		return left == right;
	}
	
	private static boolean greaterOrEqual(int left, int right)
	{
		return left >= right;
	}
	
	private static boolean lessOrEqual(int left, int right)
	{
		return left <= right;
	}
	
	private static boolean equal(int left, int right)
	{
		return left == right;
	}
	
	private static boolean greaterThan(int left, int right)
	{
		return left > right;
	}
	
	private static boolean isNull(Object value)
	{
		return value == null;
	}
	
	private static boolean isNonZero(int value)
	{
		return value != 0;
	}
}
