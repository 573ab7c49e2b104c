/*
 * Holds one camera2 capture callback, null until set.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

/** Reports capture sequences. */
public final class CaptureSequenceListener {
    public CameraCaptureSession.CaptureCallback callback;
}
