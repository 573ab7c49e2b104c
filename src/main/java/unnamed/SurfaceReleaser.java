/*
 * A single no-argument release call, held in the AtomicReference of SurfaceHolderRelease.Owner.
 */
package unnamed;

/** Releases a surface holder. */
public interface SurfaceReleaser {
    void release();
}
