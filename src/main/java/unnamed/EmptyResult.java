package unnamed;

/** A work result with no output. */
public final class EmptyResult {
}
