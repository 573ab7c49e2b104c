/*
 * Hands each event to its listeners.
 */
package unnamed;

/** Dispatches events to its listeners. */
public interface ListenerSource {
    void dispatch(ListenerEvent event);
}
