/*
 * Closes something without declaring checked exceptions.
 */
package unnamed;

/** Something to close; throws nothing checked. */
public interface Closeable {
    void close();
}
