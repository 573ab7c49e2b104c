package unnamed;

/** Links a session to an output. */
public final class SurfaceLink extends DeferrableSurface {
}
