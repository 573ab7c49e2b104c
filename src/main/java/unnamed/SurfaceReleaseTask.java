/*
 * Tears down a preview output after its surface is released. It clears the output's result handler
 * and executor while holding the output's lock. It then releases the SurfaceTexture and the
 * Surface and decrements the controller's frameCount.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Frees a released preview surface. */
public final class SurfaceReleaseTask implements Runnable {
    public final PreviewController controller;
    public final SurfaceOutput output;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceReleaseTask(PreviewController controller, SurfaceOutput output, SurfaceTexture texture, Surface surface) {
        this.controller = controller;
        this.output = output;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void run() {
        synchronized (output.lock) {
            output.resultHandler = null;
            output.resultExecutor = null;
        }
        texture.release();
        surface.release();
        controller.frameCount--;
    }
}
