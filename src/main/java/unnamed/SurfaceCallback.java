/*
 * Invoked by ResultHandler kind 2 with the controller and the output it was built with.
 */
package unnamed;

/** Runs once a controller takes an output. */
public interface SurfaceCallback {
    void onSurfaceReady(PreviewController controller, SurfaceOutput output);
}
