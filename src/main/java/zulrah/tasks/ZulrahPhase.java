package zulrah.tasks;

/**
 * Zulrah's forms: the NPC id it has in each, and the style it attacks with (a jad phase alternates,
 * starting with the given style).
 */
public enum ZulrahPhase {
    RANGE(2042, AttackStyle.RANGE),
    MAGIC(2044, AttackStyle.MAGIC),
    MELEE(2043, AttackStyle.MELEE),
    JAD_RANGE_FIRST(2042, AttackStyle.RANGE),
    JAD_MAGIC_FIRST(2042, AttackStyle.MAGIC);

    private final int npcId;
    private final AttackStyle style;

    ZulrahPhase(int npcId, AttackStyle style) {
        this.npcId = npcId;
        this.style = style;
    }

    public int getNpcId() {
        return npcId;
    }

    public AttackStyle getStyle() {
        return style;
    }
}
