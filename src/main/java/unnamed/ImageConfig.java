/*
 * Adds the external OES texture id to the preview's GL setup.
 */
package unnamed;

import android.opengl.EGLContext;

/** GL setup of image capture. */
public final class ImageConfig extends PreviewConfig {
    public final int oesTextureId;

    public ImageConfig(EGLContext glState, String texture, int textureId, int oesTextureId) {
        super(glState, texture, textureId);
        this.oesTextureId = oesTextureId;
    }
}
