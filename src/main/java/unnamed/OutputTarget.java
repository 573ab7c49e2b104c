package unnamed;

/** Where output goes. */
public interface OutputTarget {
}
