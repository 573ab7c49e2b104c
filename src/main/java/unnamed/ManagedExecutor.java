/*
 * Forwards commands to an ExecutorService whose shutdown belongs to the owner.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** An executor its owner shuts down. */
public final class ManagedExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService executor;

    public ManagedExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable command) {
        // Once the service is shut down, execute is rejected, usually with
        // RejectedExecutionException.
        executor.execute(command);
    }
}
