/*
 * Handles an error value together with its context object.
 */
package unnamed;

/** Handles an error value. */
public interface ErrorHandler {
    void handle(Object value, Object context);
}
