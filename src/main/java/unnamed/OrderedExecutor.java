/*
 * Chains tasks so that each starts on the delegate only after the one before it has finished.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Runs tasks one at a time, in order. */
public final class OrderedExecutor implements Executor {
    public final Executor delegate;
    public CompletableFuture<Void> tail = CompletableFuture.completedFuture(null);

    public OrderedExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // exceptionally keeps a failed task from stopping later ones, and synchronized keeps two
        // callers from chaining onto the same tail. Example: A then B run in that order even if A
        // throws.
        tail = tail.exceptionally(error -> null).thenRunAsync(command, delegate);
    }
}
