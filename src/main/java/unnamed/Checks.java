/*
 * Throws IllegalArgumentException with the message when ok is false; otherwise does nothing.
 */
package unnamed;

/** Argument checks. */
public final class Checks {
    public static void check(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
