/*
 * An immutable pair of a view type string and a view id, passed to PlatformViewHandler's creation
 * methods.
 */
package unnamed;

/** Asks for a platform view of a registered type under an id. */
public final class ViewCreationRequest {
    public final String viewType;
    public final int viewId;

    public ViewCreationRequest(String viewType, int viewId) {
        this.viewType = viewType;
        this.viewId = viewId;
    }
}
