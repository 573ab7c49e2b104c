/*
 * Runs a channel handler's tasks on a queue of its own.
 */
package unnamed;

/** A queue that a channel's handler runs on instead of the platform thread. */
public interface HandlerQueue {
    void execute(Runnable task);
}
