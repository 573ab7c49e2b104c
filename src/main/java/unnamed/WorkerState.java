/*
 * Two constants, RETRYING and STARTED, with no fields or behaviour.
 */
package unnamed;

/** How a background worker run began. */
public enum WorkerState {
    RETRYING, STARTED
}
