/*
 * Declares one call that hands an action object to its dispatcher.
 */
package unnamed;

/** Dispatches actions. */
public interface ActionDispatcher {
    void dispatch(Object action);
}
