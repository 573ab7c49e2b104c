/*
 * Makes a GL context current on the default display and turns GL errors into exceptions.
 */
package unnamed;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;

/** Makes a GL context current and checks for GL errors. */
public final class GlTextureHelper {
    static void makeCurrent(EGLContext context, boolean throwOnFailure) {
        // Binds the context with no draw or read surface. A failed bind is ignored unless
        // throwOnFailure is set, in which case the EGL error is reported in hex.
        if (!EGL14.eglMakeCurrent(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY), EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, context) && throwOnFailure) {
            throw new IllegalStateException("eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
        }
    }

    static void checkGlError(String operation) {
        // glGetError returns and clears only one error flag per call, so earlier errors of other
        // kinds may still be pending. Example: 0x500 gives "draw: GL error 0x500".
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new IllegalStateException(operation + ": GL error 0x" + Integer.toHexString(error));
        }
    }
}
