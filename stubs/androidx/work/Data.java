// Stand-in for WorkManager's input data; WorkManager can't be had here.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    public final Map a;

    public Data(Map values) {
        this.a = new HashMap(values);
    }

    public Object a(String key) {
        return a.get(key);
    }
}
