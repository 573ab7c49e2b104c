package unnamed;

/** The outcome of a size rule. */
public interface SizeResult {
}
