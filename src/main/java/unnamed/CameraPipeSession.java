/*
 * Bundles a pipe's controller with the handler thread and executor it uses; all three start null.
 */
package unnamed;

import android.os.HandlerThread;
import java.util.concurrent.Executor;

/** A running camera pipe. */
public final class CameraPipeSession {
    public CameraPipeController controller;
    public HandlerThread thread;
    public Executor executor;
}
