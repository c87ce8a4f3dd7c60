package zulrah.tasks;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.runelite.api.Item;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

/**
 * Where the plugin banks: the map regions of the bank, how to travel there from the arena, and
 * how to walk to the bank once there.
 */
public enum ZulrahBank {
    FEROX_ENCLAVE(List.of(12344, 12600), "Ring of dueling", "Ferox Enclave", new WorldPoint(3130, 3631, 0)),
    CASTLE_WARS(List.of(9776), "Ring of dueling", "Castle Wars", new WorldPoint(2443, 3083, 0));

    private final List<Integer> regionIds;
    private final BooleanSupplier travelAction;
    private final BooleanSupplier walkToBank;

    ZulrahBank(List<Integer> regionIds, String itemName, String itemAction, WorldPoint bankTile) {
        this.regionIds = regionIds;
        this.travelAction = () -> {
            Item item = Inventory.getFirst(i -> i.getName().startsWith(itemName));
            if (item == null) {
                return false;
            }
            item.interact(itemAction);
            return true;
        };
        this.walkToBank = () -> {
            Movement.walkTo(bankTile);
            return true;
        };
    }

    public List<Integer> getRegionIds() {
        return regionIds;
    }

    public BooleanSupplier getTravelAction() {
        return travelAction;
    }

    public BooleanSupplier getWalkToBank() {
        return walkToBank;
    }
}
