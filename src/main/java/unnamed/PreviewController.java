/*
 * Listens for frame-available callbacks from a SurfaceTexture and latches each new frame into its
 * texture. It keeps the config, executor and handler given at construction. It also keeps a map
 * from each SurfaceRequest to the Surface handed out for it, which SurfaceProviderTask kind 1
 * trims, and a frameCount that SurfaceReleaseTask decrements.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.HashMap;

/** Takes camera frames for the preview. */
public final class PreviewController implements SurfaceTexture.OnFrameAvailableListener {
    public final PreviewConfig config;
    public final TaskExecutor executor;
    public final Handler handler;
    public final HashMap<SurfaceRequest, Surface> surfaces = new HashMap<>();
    public int frameCount;

    public PreviewController(PreviewConfig config, TaskExecutor executor, Handler handler) {
        this.config = config;
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        texture.updateTexImage();
    }
}
