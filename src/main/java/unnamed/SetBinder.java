package unnamed;

/** Binds sets. */
public interface SetBinder {
}
