// Stand-in for WorkManager's input data; WorkManager can't be had here.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map values;

    public Data(Map values) {
        this.values = new HashMap(values);
    }

    public String getString(String key) {
        // A non-string value throws here, unlike WorkManager's null.
        return (String) values.get(key);
    }
}
