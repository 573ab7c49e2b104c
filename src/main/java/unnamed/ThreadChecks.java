/*
 * Compares the calling thread's Looper with the main Looper; a thread with no Looper gets null
 * from myLooper, so it throws as well.
 */
package unnamed;

import android.os.Looper;

/** Throws when called off the main thread. */
public final class ThreadChecks {
    static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
