/*
 * A single-method callback interface: present takes a CallbackListener and returns nothing.
 */
package unnamed;

/** Presents to a listener. */
public interface Presenter {
    void present(CallbackListener listener);
}
