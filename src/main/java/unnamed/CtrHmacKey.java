package unnamed;

/** A built AES-CTR-HMAC key. */
public final class CtrHmacKey {
}
