/*
 * Adds executor-run listeners to a CompletableFuture.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** A future with listeners. */
public class ListenableResult extends CompletableFuture<Object> {
    public void addListener(Executor executor, Runnable listener) {
        // The listener runs after either normal or exceptional completion; on an already completed
        // future it is handed to the executor at once.
        whenComplete((value, error) -> executor.execute(listener));
    }
}
