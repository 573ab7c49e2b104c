/*
 * Removes a request key from a controller's surfaces map: kind 1 works on a PreviewController,
 * kind 2 on an ImageCaptureController, and other kinds do nothing; removing an absent key changes
 * nothing.
 */
package unnamed;

/** Drops a released request's surface from its controller. */
public final class SurfaceProviderTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SurfaceProviderTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((PreviewController) first).surfaces.remove(second);
                break;
            case 2:
                ((ImageCaptureController) first).surfaces.remove(second);
                break;
        }
    }
}
