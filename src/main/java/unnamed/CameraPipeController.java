/*
 * Groups a camera pipe's started flag with its frame sink, camera-id flow and holder reference.
 * All are created with the controller and, being final, are never replaced.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Camera pipe state, torn down once. */
public final class CameraPipeController {
    public final AtomicBoolean started = new AtomicBoolean();
    public final FrameSink frameSink = new FrameSink();
    public final CameraIdFlow cameraIdFlow = new CameraIdFlow();
    public final HolderRef holderRef = new HolderRef();

    /** The holder's release, once made. */
    public static final class HolderRef {
        /**
         * Volatile, so a value set on one thread is seen by isInitialized and getValue on another;
         * null means not made yet.
         */
        public volatile Object value;

        public boolean isInitialized() {
            return value != null;
        }

        public Object getValue() {
            return value;
        }
    }
}
