/*
 * Receives camera frames into a SurfaceTexture for image capture. It keeps the GL config, the
 * executor and handler it runs on, and the surfaces made for each request.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.HashMap;
import java.util.concurrent.Executor;

/** Takes camera frames for image capture. */
public final class ImageCaptureController implements SurfaceTexture.OnFrameAvailableListener {
    public final ImageConfig config;
    public final Executor executor;
    public final Handler handler;
    /**
     * Maps each request to its Surface; count tracks surfaces still open and goes down in
     * ImageSurfaceRelease.
     */
    public final HashMap<SurfaceRequest, Surface> surfaces = new HashMap<>();
    public int count;
    public SurfaceTexture texture;
    public SurfaceTexture oesTexture;

    public ImageCaptureController(ImageConfig config, Executor executor, Handler handler) {
        this.config = config;
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // updateTexImage latches the newest frame into the texture. It must run on the thread
        // where the texture's GL context is current.
        texture.updateTexImage();
    }
}
