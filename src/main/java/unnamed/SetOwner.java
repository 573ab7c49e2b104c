/*
 * One public, mutable field that holds the binder as a plain Object.
 */
package unnamed;

/** Owns a set binder. */
public final class SetOwner {
    public Object binder;
}
