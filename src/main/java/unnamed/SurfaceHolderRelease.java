/*
 * Pairs a lock and a released flag with an Owner, whose AtomicReference holds the SurfaceReleaser
 * so it can be set or swapped atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Releases a surface holder once. */
public final class SurfaceHolderRelease {
    public final Object lock = new Object();
    public boolean released;
    public final Owner owner = new Owner();

    /** Holds the releaser. */
    public static final class Owner {
        public final AtomicReference<SurfaceReleaser> releaserRef = new AtomicReference<>();
    }
}
