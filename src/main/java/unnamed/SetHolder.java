/*
 * One public, mutable field typed as Object, with no logic.
 */
package unnamed;

/** Holds a set. */
public final class SetHolder {
    public Object set;
}
