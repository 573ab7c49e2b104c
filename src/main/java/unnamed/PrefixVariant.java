/*
 * Four constants with no fields or behaviour; their declared order fixes their ordinals.
 */
package unnamed;

/** How an output is prefixed with the key id. */
public enum PrefixVariant {
    NO_PREFIX, WITH_ZERO_PREFIX, WITH_PREFIX, LEGACY_PREFIX
}
