/*
 * Builds a new HashMap with exactly the keys name and value; a null field is still stored under
 * its key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Turns a ResultValue into the map the Dart side reads. */
public final class ResultMapper {
    public static Map<String, Object> toMap(ResultValue value) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", value.name);
        map.put("value", value.value);
        return map;
    }
}
