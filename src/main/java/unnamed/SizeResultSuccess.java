/*
 * An immutable SizeResult carrying the size of the rule that matched.
 */
package unnamed;

/** A matched rule's size. */
public final class SizeResultSuccess implements SizeResult {
    public final int size;

    public SizeResultSuccess(int size) {
        this.size = size;
    }
}
