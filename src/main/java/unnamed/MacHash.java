/*
 * Hash functions available for HMAC.
 */
package unnamed;

/** Hash functions for HMAC. */
public enum MacHash {
    SHA1, SHA224, SHA256, SHA384, SHA512
}
