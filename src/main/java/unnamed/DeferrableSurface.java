/*
 * Gives each surface a close step that completes terminationFuture with null, but only while no
 * use is counted. Example: with useCount 2, close only sets closed and the future stays pending;
 * with useCount 0 it completes at once.
 */
package unnamed;

import android.util.Log;
import java.util.concurrent.atomic.AtomicInteger;

/** A surface that terminates once closed and unused. */
public class DeferrableSurface {
    /**
     * Static, so the counters are shared by every surface; each construction increments idSource.
     */
    public static final AtomicInteger idSource = new AtomicInteger();
    public static final AtomicInteger activeCount = new AtomicInteger();
    public final Object lock = new Object();
    public final ListenableResult terminationFuture = new ListenableResult();
    public boolean closed;
    public int useCount;

    public DeferrableSurface() {
        idSource.incrementAndGet();
    }

    public void close() {
        // The lock makes setting closed and reading useCount one step, with no change to the count
        // in between.
        synchronized (lock) {
            closed = true;
            if (useCount == 0) {
                terminationFuture.complete(null);
            }
        }
    }

    void finish(int totalCount, int usedCount, String message) {
        // Logs the message with both counts and this surface's toString at debug level.
        Log.d("DeferrableSurface", message + "[total_surfaces=" + totalCount + ", used_surfaces=" + usedCount + "](" + this + ")");
    }
}
