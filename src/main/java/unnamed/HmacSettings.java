/*
 * Fixed HMAC key size and tag size in bytes, the prefix variant and the hash function; no checks
 * are made here.
 */
package unnamed;

/** HMAC parameters; sizes in bytes. */
public final class HmacSettings {
    public final int keySize;
    public final int tagSize;
    public final PrefixVariant variant;
    public final MacHash hash;

    public HmacSettings(int keySize, int tagSize, PrefixVariant variant, MacHash hash) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
        this.hash = hash;
    }
}
