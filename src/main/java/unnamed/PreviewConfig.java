/*
 * Holds the GL context, texture name and texture id fixed at construction, plus an output surface
 * that stays null until setOutputSurface stores one.
 */
package unnamed;

import android.opengl.EGLContext;
import android.view.Surface;

/** GL setup of a controller. */
public class PreviewConfig {
    public final EGLContext glState;
    public final String texture;
    public final int textureId;
    public Surface outputSurface;

    public PreviewConfig(EGLContext glState, String texture, int textureId) {
        this.glState = glState;
        this.texture = texture;
        this.textureId = textureId;
    }

    public void setOutputSurface(Surface surface) {
        this.outputSurface = surface;
    }
}
