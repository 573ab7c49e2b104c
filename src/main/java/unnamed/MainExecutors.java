/*
 * Executors that run work on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Executors of the main thread. */
public final class MainExecutors {
    static Executor mainThread() {
        // Every command is posted, so it runs later even when called from the main thread; a new
        // Handler is made for each command.
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
