/*
 * Gives the ComponentHost that holds this owner's lifecycle.
 */
package unnamed;

/** Something with a lifecycle, hosted by a ComponentHost. */
public interface LifecycleOwner {
    ComponentHost getHost();
}
