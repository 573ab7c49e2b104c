/*
 * Holds a started flag and the job that collects camera ids; the job is null until set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Collects camera ids in a job. */
public final class CameraIdFlow {
    public final AtomicBoolean started = new AtomicBoolean();
    public CancellableJob job;
}
