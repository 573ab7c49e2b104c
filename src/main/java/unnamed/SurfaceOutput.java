/*
 * Describes an output by its fixed size and OES-target flag and collects what arrives later. The
 * result handler and its executor are guarded by lock and cleared by SurfaceReleaseTask. provide
 * sets the surface together with the executor and runnable used on release.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

/** An output that is provided a surface. */
public final class SurfaceOutput {
    public final Object lock = new Object();
    public final Size size;
    public final boolean oesTarget;
    public ResultCallback resultHandler;
    public Executor resultExecutor;
    public SurfaceCallback callback;
    public Surface surface;
    public Executor releaseExecutor;
    public Runnable onReleased;

    public SurfaceOutput(Size size, boolean oesTarget) {
        this.size = size;
        this.oesTarget = oesTarget;
    }

    public void provide(Surface surface, Executor executor, Runnable onReleased) {
        this.surface = surface;
        this.releaseExecutor = executor;
        this.onReleased = onReleased;
    }
}
