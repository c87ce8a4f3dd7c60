package zulrah.tasks;

/**
 * How venom is cured, with the name prefix of the item a trip needs for it (none for the spell or
 * when ignored).
 */
public enum BankOption {
    CURE_SELF(""),
    ANTI_VENOM("Anti-venom"),
    ANTI_DOTE("Antidote"),
    ANTI_POISON("Antipoison"),
    IGNORE("");

    private final String itemName;

    BankOption(String itemName) {
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }
}
