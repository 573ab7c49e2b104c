/*
 * A mutable holder for three SurfaceLink roles and an untyped output list.
 */
package unnamed;

import java.util.List;

/** A session's surface links. */
public final class SurfaceSet {
    public SurfaceLink primary;
    public SurfaceLink preview;
    public SurfaceLink secondary;
    public List<Object> outputs;
}
