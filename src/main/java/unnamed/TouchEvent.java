/*
 * An immutable event carrying only the id of the target view.
 */
package unnamed;

/** A touch aimed at a platform view. */
public final class TouchEvent {
    public final int viewId;

    public TouchEvent(int viewId) {
        this.viewId = viewId;
    }
}
