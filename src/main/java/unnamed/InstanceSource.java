/*
 * Supplies one value on each call.
 */
package unnamed;

/** Supplies a value. */
public interface InstanceSource {
    Object get();
}
