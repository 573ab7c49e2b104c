/*
 * Holds only a pending timeout task, null until set.
 */
package unnamed;

/** A view controller host whose pending channel gets render messages. */
public final class ControllerHost {
    public DelayedTask pendingTimeout;
}
