package zulrah.tasks;

/**
 * What the plugin is doing outside the fight: DONE while fighting or travelling normally, and the
 * steps of the trip back after a death.
 */
public enum TaskState {
    DONE,
    BANKING,
    TRANSPORTING_ZULRAH,
    COLLECTING_ZULRAH
}
