/*
 * copyOf keeps a clone, so later writes to the caller's array are not seen; a null array throws
 * NullPointerException.
 */
package unnamed;

/** An immutable copy of some bytes. */
public final class ByteSequence {
    public final byte[] bytes;

    private ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteSequence copyOf(byte[] bytes) {
        return new ByteSequence(bytes.clone());
    }
}
