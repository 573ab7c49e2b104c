/*
 * provideSurface records the executor and release task and returns the fixed surface; release
 * frees that surface and schedules the task, so provideSurface must come first or release throws
 * NullPointerException on the null executor.
 */
package unnamed;

import android.view.Surface;
import java.util.concurrent.Executor;

/** Hands out a surface; runs a task once it is released. */
public final class SurfaceRequest {
    public final Surface surface;
    public Executor executor;
    public Runnable onReleased;

    public SurfaceRequest(Surface surface) {
        this.surface = surface;
    }

    public Surface provideSurface(Executor executor, Runnable onReleased) {
        this.executor = executor;
        this.onReleased = onReleased;
        return surface;
    }

    public void release() {
        surface.release();
        executor.execute(onReleased);
    }
}
