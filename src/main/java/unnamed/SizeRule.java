/*
 * A rule first answers matches for a value; getSize then gives the size to report.
 */
package unnamed;

/** Gives a size for values it matches. */
public interface SizeRule {
    boolean matches(Object value);

    int getSize();
}
