/*
 * A one-method interface for an output that OutputCloser closes for kinds 0 and 2.
 */
package unnamed;

/** An output to close. */
public interface OutputSink {
    void close();
}
