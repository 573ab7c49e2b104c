/*
 * Lets a running job be stopped, with a CancellationException given as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/** A running job that can be cancelled. */
public interface CancellableJob {
    void cancel(CancellationException cause);
}
