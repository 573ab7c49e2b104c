/*
 * Passes collected lists to its target, which is fixed at construction.
 */
package unnamed;

import java.util.List;

/** Hands lists to its target. */
public final class ListCollector {
    public final Target target;

    public ListCollector(Target target) {
        this.target = target;
    }

    /** Takes collected lists. */
    public interface Target {
        void collect(List list);
    }
}
