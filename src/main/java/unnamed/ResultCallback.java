/*
 * A single-method callback used for channel replies, decoded messages and expired timeouts.
 */
package unnamed;

/** Receives one result, reply or value. */
public interface ResultCallback {
    void onResult(Object value);
}
