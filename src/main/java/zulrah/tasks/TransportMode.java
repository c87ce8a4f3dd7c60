package zulrah.tasks;

/**
 * How the player gets back to Zul-Andra: with the teleport scroll, or by walking there.
 */
public enum TransportMode {
    ZUL_ANDRA_TELEPORT,
    WALK
}
