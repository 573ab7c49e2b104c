/*
 * Releases one image surface and its texture, then lowers the controller's open-surface count.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/** Frees a released image surface. */
public final class ImageSurfaceRelease implements Runnable {
    public final ImageCaptureController controller;
    public final SurfaceTexture texture;
    public final Surface surface;

    public ImageSurfaceRelease(ImageCaptureController controller, SurfaceTexture texture, Surface surface) {
        this.controller = controller;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void run() {
        // The texture is released before the surface, and the count drops only after both are
        // freed.
        texture.release();
        surface.release();
        controller.count--;
    }
}
