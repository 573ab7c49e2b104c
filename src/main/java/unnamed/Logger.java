/*
 * Logs warnings under the given tag.
 */
package unnamed;

import android.util.Log;

/** Logs through android.util.Log. */
public final class Logger {
    static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
