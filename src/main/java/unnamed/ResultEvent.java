package unnamed;

/** A result handed to a Consumer. */
public interface ResultEvent {
}
