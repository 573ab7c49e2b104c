package unnamed;

import java.util.concurrent.Executor;

/** Runs a controller's GL work. */
public interface TaskExecutor extends Executor {
}
