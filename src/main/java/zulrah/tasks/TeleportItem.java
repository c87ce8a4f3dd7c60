package zulrah.tasks;

import java.util.function.Consumer;

import net.runelite.api.Item;

/**
 * The item that teleports the player out of the arena after a kill.
 */
public enum TeleportItem {
    TELEPORT_TO_HOUSE("Teleport to house", item -> item.interact("Break")),
    ROYAL_SEED_POD("Royal seed pod", item -> item.interact("Commune"));

    private final String itemName;
    private final Consumer<Item> teleportAction;

    TeleportItem(String itemName, Consumer<Item> teleportAction) {
        this.itemName = itemName;
        this.teleportAction = teleportAction;
    }

    public String getItemName() {
        return itemName;
    }

    public Consumer<Item> getTeleportAction() {
        return teleportAction;
    }
}
