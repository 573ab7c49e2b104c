/*
 * Holds a stored preference's key and Long value; the value may be null.
 */
package unnamed;

/** A stored preference: a key and a long value. */
public final class LastCancelPreference {
    public final String key;
    public final Long value;

    public LastCancelPreference(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
