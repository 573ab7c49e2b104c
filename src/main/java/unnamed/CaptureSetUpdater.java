/*
 * Owns a single CaptureRegistry, created with the updater.
 */
package unnamed;

/** Removes captures from its registry. */
public final class CaptureSetUpdater {
    public final CaptureRegistry registry = new CaptureRegistry();
}
