package zulrah.tasks;

/**
 * The items that teleport the player out when in danger. A worn piece is used through its worn
 * actions; the others from the inventory.
 */
public enum GearPiece {
    RING_OF_DUELING(true, new String[]{"Ferox Enclave"}, 2552, 2554, 2556, 2558, 2560, 2562, 2564, 2566),
    ROYAL_SEED_POD(false, new String[]{"Commune"}, 19564);

    private final boolean interactable;
    private final String[] actions;
    private final int[] itemIds;

    GearPiece(boolean interactable, String[] actions, int... itemIds) {
        this.interactable = interactable;
        this.actions = actions;
        this.itemIds = itemIds;
    }

    public int[] getItemIds() {
        return itemIds;
    }

    public boolean isInteractable() {
        return interactable;
    }

    public String[] getActions() {
        return actions;
    }
}
