/*
 * A singleton: the private constructor leaves INSTANCE as the only value, so it can be compared by
 * identity.
 */
package unnamed;

/** No rule matched. */
public final class SizeResultNone implements SizeResult {
    public static final SizeResultNone INSTANCE = new SizeResultNone();

    private SizeResultNone() {
    }
}
