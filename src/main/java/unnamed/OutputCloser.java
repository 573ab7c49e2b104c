/*
 * Closes the held output according to its kind: kinds 0 and 2 cast it to OutputSink and call
 * close, kind 1 leaves it open, and any other kind does nothing.
 */
package unnamed;

/** Closes an output. */
public final class OutputCloser implements Runnable {
    public final Object output;
    public final int kind;

    public OutputCloser(Object output, int kind) {
        this.output = output;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            case 2:
                ((OutputSink) output).close();
                break;
            case 1:
                // The preview output is not ours to close.
                break;
        }
    }
}
