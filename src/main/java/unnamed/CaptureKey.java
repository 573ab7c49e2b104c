/*
 * Identifies one capture by its fixed string id.
 */
package unnamed;

/** Identifies a capture by id. */
public final class CaptureKey {
    public final String id;

    public CaptureKey(String id) {
        this.id = id;
    }
}
