package zulrah.tasks;

import net.runelite.api.Prayer;

/**
 * The styles Zulrah attacks with, each with the prayer that protects from it.
 */
public enum AttackStyle {
    RANGE(Prayer.PROTECT_FROM_MISSILES),
    MAGIC(Prayer.PROTECT_FROM_MAGIC),
    MELEE(Prayer.PROTECT_FROM_MELEE);

    private final Prayer prayer;

    AttackStyle(Prayer prayer) {
        this.prayer = prayer;
    }

    public Prayer getPrayer() {
        return prayer;
    }
}
