/*
 * Makes read-only copies of maps.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Makes read-only copies of maps. */
public final class MapFreezer {
    static Map freeze(Map map) {
        // The copy keeps the source's iteration order and does not see later changes; a null map
        // throws NullPointerException.
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
