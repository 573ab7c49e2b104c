/*
 * Holds four untyped HashMaps, created empty with the snapshot.
 */
package unnamed;

import java.util.HashMap;

/** Four maps taken together. */
public final class MapSnapshot {
    public final HashMap firstMap = new HashMap();
    public final HashMap secondMap = new HashMap();
    public final HashMap thirdMap = new HashMap();
    public final HashMap fourthMap = new HashMap();
}
