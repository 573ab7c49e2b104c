/*
 * Pairs a key-to-capture HashMap with a separate lock object, since HashMap itself is not
 * synchronized.
 */
package unnamed;

import java.util.HashMap;

/** Captures by key. */
public final class CaptureRegistry {
    public final Object lock = new Object();
    public final HashMap<CaptureKey, Object> captures = new HashMap<>();
}
