/*
 * Fixed AES key size, HMAC key size and prefix variant, both sizes in bytes. No range checks are
 * made here.
 */
package unnamed;

/** AES-CTR-HMAC key parameters; sizes in bytes. */
public final class CtrHmacSettings {
    public final int aesKeySize;
    public final int hmacKeySize;
    public final PrefixVariant variant;

    public CtrHmacSettings(int aesKeySize, int hmacKeySize, PrefixVariant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.variant = variant;
    }
}
