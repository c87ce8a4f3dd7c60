/*
 * Stand-in for the game client, which no registry serves. It holds the game's state in plain fields that the
 * example and the tests set, and records every action the plug-in takes on the game in one action log.
 */
package net.runelite.api;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

public class Client
{
	public boolean instanced;
	public int[] mapRegions = new int[0];
	public int tickCount;
	public int plane;
	/** South-west tile of the loaded scene. */
	public int baseX;
	public int baseY;
	/** How far the instance copy of the map lies from the real map, while instanced. */
	public int instanceOffsetX;
	public int instanceOffsetY;
	public GameState gameState;
	public Player localPlayer;
	public final List<NPC> npcs = new ArrayList<>();
	public final List<TileObject> tileObjects = new ArrayList<>();
	public final List<TileItem> tileItems = new ArrayList<>();
	public final List<Item> inventory = new ArrayList<>();
	public final Map<EquipmentInventorySlot, Item> equipment = new EnumMap<>(EquipmentInventorySlot.class);
	public final List<Item> bank = new ArrayList<>();
	public boolean bankOpen;
	public final List<BankLocation> bankLocations = new ArrayList<>();
	public final Set<Prayer> prayers = EnumSet.noneOf(Prayer.class);
	public final Map<Integer, Integer> varbits = new HashMap<>();
	public final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
	public final Map<Skill, Integer> boostedLevels = new EnumMap<>(Skill.class);
	public int health;
	public int maxHealth;
	public boolean venomed;
	public boolean poisoned;
	public int specEnergy;
	public boolean specEnabled;
	public int runEnergy;
	public boolean runEnabled;
	public boolean dialogOpen;
	public boolean canContinue;
	public boolean viewingOptions;
	public boolean enterInputOpen;
	public String dialogText = "";
	public final Map<Integer, Widget> widgets = new HashMap<>();
	public final List<World> worlds = new ArrayList<>();
	public World currentWorld;
	public boolean hopperOpen;
	/** Every action taken on the game, in order. */
	public final List<String> actions = new ArrayList<>();

	public void act(String action)
	{
		actions.add(action);
	}

	public int getTickCount()
	{
		return tickCount;
	}

	public boolean isInInstancedRegion()
	{
		return instanced;
	}

	public int[] getMapRegions()
	{
		return mapRegions;
	}

	public int getPlane()
	{
		return plane;
	}

	public Player getLocalPlayer()
	{
		return localPlayer;
	}

	public Widget getWidget(int id)
	{
		return widgets.get(id);
	}

	public GameState getGameState()
	{
		return gameState;
	}
}
