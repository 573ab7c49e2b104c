/*
 * Runs a worker step chosen by kind. Kind 1 finishes the background worker's work with an
 * EmptyResult; other kinds do nothing.
 */
package unnamed;

import dev.fluttercommunity.workmanager.BackgroundWorker;

/** Kind 1: ends the worker's work with an empty result. */
public final class HandlerTask implements Runnable {
    public final int kind;
    public final Object first;

    public HandlerTask(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1: {
                ResultCallback callback = ((BackgroundWorker) this.first).resultCallback;
                // A worker with no result callback yet gets nothing, and the task ends quietly.
                if (callback != null) {
                    callback.onResult(new EmptyResult());
                }
            }
            break;
        }
    }
}
