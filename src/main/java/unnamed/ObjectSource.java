/*
 * Supplies one object on each call.
 */
package unnamed;

/** Supplies an object. */
public interface ObjectSource {
    Object get();
}
