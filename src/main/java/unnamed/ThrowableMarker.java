package unnamed;

/** Marks a type whose failures are thrown. */
public final class ThrowableMarker {
}
