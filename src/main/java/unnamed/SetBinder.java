/*
 * A single-method interface that takes a raw Set and returns nothing.
 */
package unnamed;

import java.util.Set;

/** Binds sets. */
public interface SetBinder {
    void bind(Set values);
}
