/*
 * A plain, mutable holder for one surface set and two outputs, all typed as Object.
 */
package unnamed;

/** A surface set and its outputs. */
public final class OutputGroup {
    public Object surfaces;
    public Object primaryOutput;
    public Object secondaryOutput;
}
