package zulrah.tasks;

import net.runelite.api.coords.WorldPoint;

/**
 * One phase of a rotation, named TYPE_NPCPOSITION_STANDSPOT: Zulrah's form, the tile it surfaces on
 * and the tile the player stands on, both as offsets from the arena's anchor tile.
 */
public enum ZulrahLocation {
    //          form                          Zulrah   stand
    INITIAL(ZulrahPhase.RANGE,              0, 5,    5, -2),
    GREEN_EAST_NE(ZulrahPhase.RANGE,        10, 4,   5, 2),
    GREEN_EAST_E(ZulrahPhase.RANGE,         10, 4,   5, -2),
    GREEN_EAST_CE(ZulrahPhase.RANGE,        10, 4,   2, -3),
    GREEN_SOUTH_W(ZulrahPhase.RANGE,        0, -7,   -5, -2),
    GREEN_SOUTH_E(ZulrahPhase.RANGE,        0, -7,   5, -2),
    GREEN_CENTER_W(ZulrahPhase.RANGE,       0, 5,    -5, -2),
    GREEN_CENTER_E(ZulrahPhase.RANGE,       0, 5,    5, -2),
    GREEN_WEST_W(ZulrahPhase.RANGE,         -10, 4,  -5, -2),
    MAGMA_CENTER_NW(ZulrahPhase.MELEE,      0, 5,    -5, 2),
    MAGMA_CENTER_NE(ZulrahPhase.MELEE,      0, 5,    5, 2),
    MAGMA_CENTER_E(ZulrahPhase.MELEE,       0, 5,    5, -2),
    MAGMA_CENTER_W(ZulrahPhase.MELEE,       0, 5,    -5, -2),
    TANZ_WEST_W(ZulrahPhase.MAGIC,          -10, 4,  -5, -2),
    TANZ_EAST_E(ZulrahPhase.MAGIC,          10, 4,   5, -2),
    TANZ_EAST_NE(ZulrahPhase.MAGIC,         10, 4,   5, 2),
    TANZ_CENTER_E(ZulrahPhase.MAGIC,        0, 5,    5, -2),
    TANZ_CENTER_NE(ZulrahPhase.MAGIC,       0, 5,    5, 2),
    TANZ_SOUTH_C(ZulrahPhase.MAGIC,         0, -7,   0, -3),
    TANZ_SOUTH_CW(ZulrahPhase.MAGIC,        0, -7,   -2, -3),
    JAD_PHASE_E(ZulrahPhase.JAD_RANGE_FIRST, 10, 4,  5, -2),
    JAD_PHASE_W(ZulrahPhase.JAD_MAGIC_FIRST, -10, 4, -5, -2);

    private final ZulrahPhase type;
    private final int npcX;
    private final int npcY;
    private final int standX;
    private final int standY;

    ZulrahLocation(ZulrahPhase type, int npcX, int npcY, int standX, int standY) {
        this.type = type;
        this.npcX = npcX;
        this.npcY = npcY;
        this.standX = standX;
        this.standY = standY;
    }

    public ZulrahPhase getType() {
        return type;
    }

    public WorldPoint getNpcTile(WorldPoint anchor) {
        return anchor.dx(npcX).dy(npcY);
    }

    public WorldPoint getStandTile(WorldPoint anchor) {
        return anchor.dx(standX).dy(standY);
    }

    public AttackStyle getAttackStyle() {
        return type.getStyle();
    }

    // In a jad phase the style alternates, so the prayer follows the projectiles.
    public boolean isInTransition() {
        return type == ZulrahPhase.JAD_RANGE_FIRST || type == ZulrahPhase.JAD_MAGIC_FIRST;
    }
}
