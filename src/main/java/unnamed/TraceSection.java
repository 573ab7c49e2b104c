/*
 * Each begin needs a matching Trace.endSection on the same thread.
 */
package unnamed;

import android.os.Trace;

/** Opens trace sections. */
public final class TraceSection {
    static void begin(String name) {
        Trace.beginSection(name);
    }
}
