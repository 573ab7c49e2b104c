/*
 * One public, mutable field typed as Object, with no logic.
 */
package unnamed;

/** Holds the value that size rules are matched against. */
public final class SequenceProcessor {
    public Object value;
}
