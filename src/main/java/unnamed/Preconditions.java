/*
 * fail always throws IllegalStateException naming the unset property, so a caller never continues
 * past it.
 */
package unnamed;

/** Fails on a property read before it was set. */
public final class Preconditions {
    static void fail(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
