/*
 * An immutable request carrying only the id of the view to resize.
 */
package unnamed;

/** Asks a platform view to change size. */
public final class ResizeRequest {
    public final int viewId;

    public ResizeRequest(int viewId) {
        this.viewId = viewId;
    }
}
